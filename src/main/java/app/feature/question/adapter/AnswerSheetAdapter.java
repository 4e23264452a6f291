/*
 * Lays out an answer sheet as a grid of numbered question cells grouped under full-width section
 * titles, all from one flat list of beans whose type picks a title (0) or a cell (1). The span
 * lookup installed on attach makes titles take all seven columns and cells one column each, so the
 * RecyclerView must use a GridLayoutManager. Each cell shows its question index plus one, coloured
 * by its result type, and a click hands the bean to the listener. setItems swaps the list and
 * redraws everything.
 */
package app.feature.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.AnswerSheetLocalBean;

import java.util.List;

public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.SheetViewHolder> {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Number of columns a title row spans. It must equal the span count of the GridLayoutManager,
     * or titles will not fill exactly one row.
     */
    public static final int SPAN_COUNT = 7;

    /**
     * Held by reference from the caller. A null list shows nothing, because getItemCount then
     * returns 0.
     */
    public List<AnswerSheetLocalBean> items;
    public OnAnswerSheetClickListener listener;

    public GridLayoutManager layoutManager;
    public Context context;
    /**
     * Created again in each onCreateViewHolder call from the constructor's context.
     */
    public LayoutInflater inflater;

    public AnswerSheetAdapter(Context context, List<AnswerSheetLocalBean> items, OnAnswerSheetClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to a title and 1 to a cell. Any other value also falls back to a title view.
        switch (items.get(position).getType()) {
            case 0:
                return TYPE_TITLE;
            case 1:
                return TYPE_ITEM;
        }
        return TYPE_TITLE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (items.get(position).getType() == TYPE_ITEM) {
                    return 1;
                } else {
                    return SPAN_COUNT;
                }


            }
        });
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @NonNull
    @Override
    public SheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleViewHolder(inflater.inflate(R.layout.item_rv_answer_sheet_title, parent, false));
            case TYPE_ITEM:
                return new ItemViewHolder(inflater.inflate(R.layout.item_rv_answer_sheet, parent, false));
            default:
                break;
        }
        // Reached only for view types other than 0 and 1, which getItemViewType never returns.
        return null;
    }

    public void setItems(List<AnswerSheetLocalBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SheetViewHolder holder, final int position) {
        // Branches on the bean type, not the holder class. Type 0 writes titleView, which only
        // TitleViewHolder sets, and type 1 writes numberView, which only ItemViewHolder sets. A
        // holder built for any other type is left unbound.
        switch (items.get(position).getType()) {
            case 0:
                holder.titleView.setText(items.get(position).getTypeName());
                break;
            case 1:
                // Shows a one-based number, so a bean with position 0 is labelled 1.
                holder.numberView.setText(String.valueOf(items.get(position).getPosition() + 1));
                // resultType 答题结果 1:正确, 2:错误, 3:已阅
                switch (items.get(position).getResultType()) {
                    case 1:
                        holder.numberView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_item_sheet_true));
                        holder.numberView.setTextColor(context.getResources().getColor(R.color.white));
                        break;
                    case 2:
                        holder.numberView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_item_sheet_wrong));
                        holder.numberView.setTextColor(context.getResources().getColor(R.color.white));
                        break;
                    case 3:
                        holder.numberView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_item_sheet_read));
                        holder.numberView.setTextColor(context.getResources().getColor(R.color.appBlack));
                        break;
                    // Any other result, including a question not yet answered, gets the normal
                    // background and dark text. Every branch sets both properties, so recycled
                    // cells never keep an old colour.
                    default:
                        holder.numberView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_item_sheet_normal));
                        holder.numberView.setTextColor(context.getResources().getColor(R.color.appBlack));
                        break;
                }
                // A new listener is attached on each bind. It captures the bind-time position and
                // reads items only when clicked, so it reports whichever bean sits at that index
                // in the list current at click time.
                holder.numberView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v, items.get(position));
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(SheetViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored and both branches do a full rebind, so a partial update costs the
        // same as a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Carries both view references so onBindViewHolder can work with one holder type. Each
     * subclass fills only the field its layout has and leaves the other null.
     */
    public class SheetViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView;
        public TextView titleView;

        public SheetViewHolder(View itemView) {
            super(itemView);

        }
    }

    public class TitleViewHolder extends SheetViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_answer_sheet_title);
        }
    }

    public class ItemViewHolder extends SheetViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_item_answer_sheet);
        }
    }

    /**
     * Receives the clicked cell view and the bean at that position. Only question cells register
     * it.
     */
    public interface OnAnswerSheetClickListener {
        void onClick(View v, AnswerSheetLocalBean bean);
    }
}
