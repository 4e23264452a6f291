package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import c.b.j0;
import c.b.k0;

import com.aldelia.eduol.R;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import f.g.a.d_2;
import f.g.a.v.g_2;
import f.g.a.v.k.h_2;
import f.g.a.v.l.c_2;
import f.u.a.a.v0.d.e_2;
import f.u.a.a.v0.d.f_2;

public class GlideImageLoader implements f.u.a.a.n0.a_2 {

    public static GlideImageLoader instance;

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void a(@j0 final Context context, @j0 String url, @j0 final ImageView imageView, final SubsamplingScaleImageView longImageView) {
        d_2.f(context)
                .a()
                .a(url)
                .b(new h_2<Bitmap>(imageView) {
                    @Override
                    public void a(@k0 Bitmap resource) {
                        if (resource != null) {
                            boolean eqLongImage = f.u.a.a.u0.h_2.a(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.a(e_2.a(resource), new f_2(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void b(@j0 final Context context, @j0 String url, @j0 ImageView imageView) {
        c_2 thumbnailFilterStrategy = new c_2.a_2().a(true).a();
        d_2.f(context)
                .a()
                .a(url)
                .a(new g_2().e(R.drawable.picture_image_placeholder).b().a(0.5f).a(180, 180))
                .a(f.g.a.r.r.c.h_2.b(thumbnailFilterStrategy))
                .b(new f.g.a.v.k.c_2(imageView) {
                    @Override
                    public void a(Bitmap resource) {
                        c.j.e.s.c_2 circleDrawable = c.j.e.s.d_2.a(context.getResources(), resource);
                        circleDrawable.a(8);
                        imageView.setImageDrawable(circleDrawable);
                    }
                });
    }

    @Override
    public void c(@j0 Context context, @j0 String url, @j0 ImageView imageView) {
        c_2 filterStrategy = new c_2.a_2().a(true).a();
        d_2.f(context)
                .a(url)
                .a(f.g.a.r.r.e.c_2.b(filterStrategy))
                .a(imageView);
    }

    @Override
    public void d(@j0 Context context, @j0 String url, @j0 ImageView imageView) {
        c_2 filterStrategy = new c_2.a_2().a(true).a();
        d_2.f(context)
                .a(url)
                .a(new g_2().e(R.drawable.picture_image_placeholder)
                        .a(200, 200)
                        .b())
                .a(f.g.a.r.r.e.c_2.b(filterStrategy))
                .a(imageView);
    }

    @Override
    public void a(@j0 Context context, @j0 String url, @j0 ImageView imageView) {
        d_2.f(context)
                .d()
                .a(url)
                .a(imageView);
    }
}
