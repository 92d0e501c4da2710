// Stand-in for PayU's com.payu.ui.model.adapters.CardDetailsAdapter (PayU SDK, not served): one row per saved card.
package com.payu.ui.model.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> cards;

    public CardDetailsAdapter(List<?> cards) {
        this.cards = cards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(cards.get(position)));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
