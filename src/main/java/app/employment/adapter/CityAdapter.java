/*
 * Builds a city picker as a list of rows, each holding a three-column grid of city cells. When a
 * hot-city list is given, row 0 shows it under a fixed title and every grouped row shifts down by
 * one; otherwise rows map straight onto groupedCities. Each group's title comes from its first
 * city's getFirstChar, so every group must be non-empty. Taps in any grid go to cityClickListener,
 * and indexOfLetter maps a title back to a group index.
 */
package app.employment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.ruffian.library.RTextView;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
    public Context context;
    public List<CityInfo> hotCities;
    /**
     * One inner list per title row, in display order; the row title and indexOfLetter both read
     * element 0 of each.
     */
    public List<List<CityInfo>> groupedCities;
    /**
     * Read when a cell is tapped, not when it is bound, so it must be set before the first tap but
     * may be set after binding.
     */
    public CityClickListener cityClickListener;

    public CityAdapter(Context context, List<CityInfo> hotCities, List<List<CityInfo>> groupedCities) {
        this.context = context;
        this.hotCities = hotCities;
        this.groupedCities = groupedCities;
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        // The hot row is chosen at position 0 only when hot cities exist; with no hot list,
        // position 0 falls to the else branch as the first group.
        if (position == 0 && hotCities != null) {
            CityViewHolder.getTitleView(holder).setText("热门城市");
            CityViewHolder.getTitleView(holder).setCornerRadiusTopLeft(0F);
            CityViewHolder.getTitleView(holder).setCornerRadiusTopRight(0F);
            // Holders are recycled between the hot row and group rows, so this branch undoes the
            // group styling: square title corners, no background and its own padding.
            CityViewHolder.getLayoutContainer(holder).setBackground(null);
            CityViewHolder.getLayoutContainer(holder).setPadding(20, 0, 45, 60);
            // Clears the grid added on the holder's previous bind; without it each rebind would
            // stack another grid into the container.
            CityViewHolder.getLayoutContainer(holder).removeAllViews();
            View v = LayoutInflater.from(context).inflate(R.layout.rv_item, null);
            RecyclerView rv = v.findViewById(R.id.rv_hot_list);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            rv.setLayoutManager(gridLayoutManager);
            final CityAdapter2 cityAdapter2 = new CityAdapter2(R.layout.hot_city_item, hotCities);
            rv.setAdapter(cityAdapter2);
            // The grid position is resolved through cityAdapter2, so the listener receives the
            // tapped CityInfo itself.
            cityAdapter2.setOnItemClickListener(
                    (adapter, view, cityPosition) -> cityClickListener.onCityClick(cityAdapter2.getItem(cityPosition)));
            CityViewHolder.getLayoutContainer(holder).addView(v);
        } else {
            // with a hot-city row in front, the groups start at position 1
            int groupPos;
            if (hotCities != null) {
                groupPos = position - 1;
            } else {
                groupPos = position;
            }

            // Example: with a hot list and groups A, B, C, position 2 gives groupPos 1 and the
            // title from B's first city.
            CityViewHolder.getTitleView(holder).setText(groupedCities.get(groupPos).get(0).getFirstChar());
            // Rounded top corners are tied to adapter position 1, which is the first group row
            // when the hot row exists and the second group row when it does not.
            if (position == 1) {
                CityViewHolder.getTitleView(holder).setCornerRadiusTopLeft(40.0F);
                CityViewHolder.getTitleView(holder).setCornerRadiusTopRight(40.0F);
            } else {
                CityViewHolder.getTitleView(holder).setCornerRadiusTopLeft(0F);
                CityViewHolder.getTitleView(holder).setCornerRadiusTopRight(0F);
            }
            CityViewHolder.getLayoutContainer(holder).setBackgroundColor(context.getColor(R.color.white));
            CityViewHolder.getLayoutContainer(holder).setPadding(0, 0, 0, 0);
            // Removes the grid from the previous bind before the new one is added.
            CityViewHolder.getLayoutContainer(holder).removeAllViews();
            View v = LayoutInflater.from(context).inflate(R.layout.rv_item, null);
            RecyclerView rv = v.findViewById(R.id.rv_hot_list);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            rv.setLayoutManager(gridLayoutManager);
            final CityAdapter2 cityAdapter2 = new CityAdapter2(R.layout.hot_city_item, groupedCities.get(groupPos));
            rv.setAdapter(cityAdapter2);
            cityAdapter2.setOnItemClickListener(
                    (adapter, view, cityPosition) -> cityClickListener.onCityClick(cityAdapter2.getItem(cityPosition)));
            CityViewHolder.getLayoutContainer(holder).addView(v);
        }
    }

    @Override
    public int getItemCount() {
        // Example: three groups plus a hot list give four rows; without the hot list, three.
        if (hotCities != null) {
            return groupedCities.size() + 1;
        } else {
            return groupedCities.size();
        }
    }

    public void setCityClickListener(CityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.location_choose_view_item, parent, false));
    }

    /**
     * Receives the CityInfo of the tapped cell, from the hot grid or from any group grid.
     */
    public interface CityClickListener {
        public void onCityClick(CityInfo cityInfo);
    }

    /**
     * Returns the index into groupedCities of the first group whose first city's getFirstChar
     * equals firstChar, -2 for the hot title "热", or -1 when no group matches. The result is a
     * group index, not an adapter position: with the hot row present group i sits at row i + 1, so
     * "B" among A, B, C returns 1 for row 2.
     */
    public int indexOfLetter(String firstChar) {
        if (firstChar.equals("热")) {
            return -2;
        }
        for (int i = 0; i < groupedCities.size(); i++) {
            if (groupedCities.get(i).get(0).getFirstChar().equals(firstChar)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the title and the container once per holder; the container is emptied and refilled on
     * every bind.
     */
    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public RTextView titleView;
        public LinearLayout layoutContainer;

        public CityViewHolder(View view) {
            super(view);
            titleView = (RTextView) view.findViewById(R.id.item_location_choose_title);
            layoutContainer = (LinearLayout) view.findViewById(R.id.item_location_choose_layout);
        }

        public static RTextView getTitleView(CityViewHolder cityViewHolder) {
            return cityViewHolder.titleView;
        }

        public static LinearLayout getLayoutContainer(CityViewHolder cityViewHolder) {
            return cityViewHolder.layoutContainer;
        }
    }
}
