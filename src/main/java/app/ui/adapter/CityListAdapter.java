/*
 * Backs a grid of selectable cities whose list mixes title rows, tag rows and city cells, each
 * picked by the City's getType() value. The attached RecyclerView must already use a
 * GridLayoutManager, because onAttachedToRecyclerView casts its layout manager and makes every
 * non-content row span three columns. City cells are highlighted when their id matches
 * UserManager's default city, and a tap reports the bound position to the OnCityClickListener.
 * scrollToPinyin works only after setLayoutManager has been given a GridLayoutManager, which it
 * uses to jump to a matching row.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.City;
import com.ruffian.library.RTextView;

import app.util.UserManager;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_TAG = 1;
    public static final int TYPE_CONTENT = 2;
    public static final int TYPE_FOOTER = 3;
    /**
     * The list passed to the constructor is stored as it is. A null list makes getItemCount report
     * zero items, but the other methods index the list directly.
     */
    public List<City> cities;
    public Context context;
    public LayoutInflater inflater;
    public OnCityClickListener listener;
    public GridLayoutManager layoutManager;
    public int pendingPosition;

    public CityListAdapter(Context context, List<City> cities, OnCityClickListener listener) {
        this.cities = cities;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any raw type other than 0 or 1 is shown as a content cell, e.g. a type of 3 maps to
        // TYPE_CONTENT.
        int type = cities.get(position).getType();
        return type == TYPE_TITLE ? TYPE_TITLE : (type == TYPE_TAG ? TYPE_TAG : TYPE_CONTENT);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any other layout manager fails this cast with a ClassCastException, and a null manager
        // fails on the setSpanSizeLookup call.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Content cells take one span, title and tag rows take three
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span size comes from the raw getType() value, e.g. a TYPE_TITLE item at
                // position 0 returns 3.
                return cities.get(position).getType() == TYPE_CONTENT ? 1 : 3;
            }
        });
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CityViewHolder holder = null;
        inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_TITLE:
                holder = new TitleViewHolder(
                        inflater.inflate(R.layout.item_rv_choose_location_title, parent, false));
                break;
            case TYPE_TAG:
                holder = new TagViewHolder(
                        inflater.inflate(R.layout.item_rv_choose_location_tag, parent, false));
                break;
            case TYPE_CONTENT:
                holder = new ContentViewHolder(
                        inflater.inflate(R.layout.item_rv_choose_location_content, parent, false));
                break;
            default:
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, final int position) {
        switch (cities.get(position).getType()) {
            case TYPE_TITLE:
                ((TitleViewHolder) holder).titleText.setText(cities.get(position).getPinyin());
                break;
            case TYPE_TAG:
                ((TagViewHolder) holder).tagText.setText(cities.get(position).getPinyin());
                break;
            case TYPE_CONTENT:
                ContentViewHolder viewHolder = (ContentViewHolder) holder;
                // The current default city is read on every bind, so a cell changes colour only
                // when it is rebound. A match gets a theme-coloured fill and border with white
                // text; any other city gets a white fill with gray text and border.
                if (cities.get(position).getId() == UserManager.getInstance().getDefaultCity().getId()) {
                    viewHolder.contentText.setBackgroundColorNormal(context.getResources().getColor(R.color.themeColor));
                    viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.contentText.setBorderColorNormal(context.getResources().getColor(R.color.themeColor));
                } else {
                    viewHolder.contentText.setBackgroundColorNormal(context.getResources().getColor(R.color.white));
                    viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.location_gray));
                    viewHolder.contentText.setBorderColorNormal(context.getResources().getColor(R.color.location_border));
                }
                viewHolder.contentText.setText(cities.get(position).getName());
                // A new listener is set on every bind and captures this bind's position, so the
                // click reports the index from the last bind rather than the holder's current
                // adapter position.
                viewHolder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
                break;
            default:
        }
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position, List<Object> payloads) {
        // Both branches do a full rebind, so a notifyItemChanged call with a payload still redraws
        // the whole row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    public interface OnCityClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Scrolls the first item whose getPinyin() equals the first character of the argument to the
     * top edge, e.g. "shanghai" looks for an item with pinyin "s". The match is case-sensitive. A
     * null or empty list, an empty argument, no match, or a missing layout manager leaves the
     * position unchanged.
     */
    public void scrollToPinyin(String pinyin) {
        if (cities == null || cities.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(pinyin)) {
            return;
        }
        int size = cities.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(pinyin.substring(0, 1), cities.get(i).getPinyin())) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    /**
     * Only the view field that the subclass's constructor assigns is set, so onBindViewHolder must
     * cast to the subclass that matches the row type.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public RTextView tagText, contentText;

        public CityViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class TitleViewHolder extends CityViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_item_rv_choose_location_title);
        }
    }

    public class TagViewHolder extends CityViewHolder {
        public TagViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.rtv_item_rv_choose_location_tag);
        }
    }

    public class ContentViewHolder extends CityViewHolder {
        public ContentViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.rtv_item_rv_choose_location_content);
        }
    }
}
