/*
 * RecyclerView adapter listing every year from the start bound's year to the end bound's year,
 * inclusive, one plain TextView row each. The years are not stored but worked out from position.
 * Each bind attaches a new ItemClickListener that carries the row's year.
 */
package com.google.android.material.datepicker;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import app.ui.list.ItemClickListener;

/**
 * Year grid of calendar {@link #calendar}: one row per year of its bounds; a click picks that year.
 */
public final class YearListAdapter extends RecyclerView.Adapter {
    public final CalendarState calendar;

    public YearListAdapter(CalendarState calendar) {
        this.calendar = calendar;
    }

    private int startYear() {
        return calendar.bounds.start.firstDay.get(Calendar.YEAR);
    }

    @Override
    public int getItemCount() {
        // Inclusive range: bounds of 2020 to 2024 give 2024 - 2020 + 1 = 5 rows.
        return calendar.bounds.end.firstDay.get(Calendar.YEAR) - startYear() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because ViewHolder is abstract. The row is a bare TextView, and
        // onBindViewHolder casts it back.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the start year, so with a start of 2020, position 3 binds 2023.
        int year = startYear() + position;
        ((TextView) holder.itemView).setText(String.valueOf(year));
        // Any kind but 0 to 2 makes the listener treat its position as the picked year.
        holder.itemView.setOnClickListener(new ItemClickListener(this, year, 3));
    }
}
