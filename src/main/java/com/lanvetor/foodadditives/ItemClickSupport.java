/*
 * Forwards clicks on the rows of a RecyclerView to a single OnItemClickListener, together with the
 * row's adapter position. One shared View.OnClickListener is set on each row view as it is
 * attached to the window. Create it with addTo, then call setOnItemClickListener, which returns
 * the same instance so the two calls can be chained.
 */
package com.lanvetor.foodadditives;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Hands each tapped row of a RecyclerView to an OnItemClickListener, with the row's position in
 * the adapter.
 */
class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    /**
     * Clicks that arrive before setOnItemClickListener has been called are dropped. The position
     * is read when the click happens, not when the row was attached, so a recycled row reports the
     * item it shows now.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                int position = recyclerView.getChildViewHolder(v).getAdapterPosition();
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Every row gets the click listener as it is attached, recycled rows included.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClickListener);
            }

            // There is nothing to undo on detach: the listener stays on the view and is set again
            // on its next attach.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
