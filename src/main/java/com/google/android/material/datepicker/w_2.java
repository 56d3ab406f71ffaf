package com.google.android.material.datepicker;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import app.ui.list.ItemClickListener;

/**
 * Year grid of calendar {@link #a}: one row per year of its constraints; a click picks that year.
 */
public final class w_2 extends RecyclerView.Adapter {
    public final k_2 a;

    public w_2(k_2 calendar) {
        this.a = calendar;
    }

    private int startYear() {
        return a.m0.a.a.get(Calendar.YEAR);
    }

    @Override
    public int getItemCount() {
        return a.m0.b.a.get(Calendar.YEAR) - startYear() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int year = startYear() + position;
        ((TextView) holder.itemView).setText(String.valueOf(year));
        // Any kind but 0 to 2 makes the listener treat its position as the picked year.
        holder.itemView.setOnClickListener(new ItemClickListener(this, year, 3));
    }
}
