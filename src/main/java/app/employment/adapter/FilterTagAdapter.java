/*
 * A single-choice tag list for a search filter, backed by SearchFilterTag objects whose checked
 * flags hold the selection. getView reuses rows through a ViewHolder stored in the view tag, and
 * colours a tag blue when checked and grey otherwise. A tap clears every tag's flag, checks the
 * tapped tag and redraws the list. The caller keeps the same list object, so it can read the
 * selection from the tags after a tap.
 */
package app.employment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import com.ruffian.library.RTextView;

import java.util.List;

/**
 * 这是单选的标签,如果需要多选的话,需要另外处理
 */
public class FilterTagAdapter extends BaseAdapter {

    public Context context;
    public List<SearchFilterTag> tags;

    public int selectedPosition;

    public FilterTagAdapter(Context context, List<SearchFilterTag> tags) {
        this.context = context;
        this.tags = tags;
    }


    @Override
    public int getCount() {
        // tags must not be null; its size sets how many rows the host view asks for.
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the tag; the tag object is reached through tags.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row builds a ViewHolder; recycled rows get theirs back from the
        // view tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_filter_tag_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //拿位置对应的对象
        SearchFilterTag item = tags.get(position);
        // Both colour branches set text and background, because a recycled row may still carry the
        // previous tag's colours.
        if (item.isChecked()) {
            holder.tagName.setTextColor(context.getColor(R.color.app_main_blue));
            holder.tagName.setBackgroundColorNormal(context.getColor(R.color.normal_main_bg_blue));
        } else {
            holder.tagName.setTextColor(context.getColor(R.color.color_333333));
            holder.tagName.setBackgroundColorNormal(context.getColor(R.color.normal_main_bg_gray));
        }
        holder.tagName.setText(item.getName());
        // The lambda captures the position at bind time; the redraw after a tap rebinds every row
        // with a new listener.
        holder.tagName.setOnClickListener((v)->{
            for (SearchFilterTag tag:
                 tags) {
                tag.setChecked(false);
            }
            tags.get(position).setChecked(true);
            // The redraw is needed so that the previously checked row loses its highlight.
            notifyDataSetChanged();
        });
        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the view; the adapter itself is a plain
     * BaseAdapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RTextView tagName;

        public ViewHolder(View itemView) {
            super(itemView);
            tagName = itemView.findViewById(R.id.search_filter_tag_name);
        }
    }
}
