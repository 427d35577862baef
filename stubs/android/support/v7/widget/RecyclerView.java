package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.LinearLayout;

/** Stand-in: the support library's RecyclerView: a column of one bound holder per item. */
public class RecyclerView extends LinearLayout {
    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Binds every item at once and always as view type 0. The real RecyclerView binds items lazily
     * through its LayoutManager.
     */
    public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) { this.itemView = itemView; }
    }
}
