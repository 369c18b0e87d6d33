/*
 * Feeds a RecyclerView one row per Course, held in a list the adapter owns. setCourses replaces
 * that list and redraws every row. Each row shows the cover image, name, approximate time, a label
 * visible only for free courses, and a progress bar based on CoursePreferences. A tap passes the
 * row's Course to the listener.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CourseListItemBinding;
import app.common.ImageLoader;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Never null. setCourses copies entries into this list, so later changes to the caller's list
     * do not reach the adapter.
     */
    private List<Course> courses;
    private OnCourseClickListener clickListener;
    private CoursePreferences preferences;
    private ImageLoader imageLoader;

    public CourseListAdapter(LayoutInflater inflater, OnCourseClickListener listener, CoursePreferences preferences) {
        this.inflater = inflater;
        this.courses = new ArrayList<>();
        this.clickListener = listener;
        this.preferences = preferences;
        // One loader, built from the inflater's context, is reused for every row's cover image.
        imageLoader = new ImageLoader(inflater.getContext());
    }

    /**
     * With no listener set, taps are ignored. The position is the one captured when the row was
     * bound.
     */
    private void onCourseClicked(int position, View view) {
        if (clickListener != null) {
            clickListener.onCourseClick(courses.get(position));
        }
    }

    public void bindCourse(CourseViewHolder holder, final int position) {
        final Course course = courses.get(position);
        imageLoader.load(holder.binding.coverImage, course.getBgImageURL());
        holder.binding.authorText.setVisibility(course.isFree() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.durationText.setText(course.getName());
        holder.binding.statusText.setText(inflater.getContext().getString(R.string.course_time, course.getApproxCourseTime()));

        //updating progress bar
        if (course.getTotalChapters() > 0 && preferences.hasCourseHistory(course.getId())) {
            // The bar appears only if the course has chapters and some history, and the first
            // check also keeps the division below from dividing by zero.
            holder.binding.progressBar.setVisibility(View.VISIBLE);
            holder.binding.progressBar.setMax(100);  // maximum value
            // Integer division truncates. For example, 3 of 7 chapters gives 300 / 7 = 42.
            int perc = preferences.getCompletedChapterCount(course.getId()) * 100 / course.getTotalChapters();
            /*if the computed percentage is not positive, show a minimal progress:
            5% for fewer than 20 chapters, else 2%*/
            if (perc <= 0)
                perc = course.getTotalChapters() < 20 ? 5 : 2;
            // Example: 0 completed of 12 chapters gives 5, and 0 of 30 gives 2.
            holder.binding.progressBar.setProgress(perc);
        } else {
            // INVISIBLE rather than GONE, so rows keep the same layout whether or not a bar is
            // shown.
            holder.binding.progressBar.setVisibility(View.INVISIBLE);
        }

        holder.binding.container.setOnClickListener((v) -> onCourseClicked(position, v));
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new CourseViewHolder(CourseListItemBinding.inflate(inflater, viewGroup, false));
    }

    /**
     * Passing null just empties the list. notifyDataSetChanged then rebinds every visible row.
     */
    public void setCourses(List<Course> courses) {
        this.courses.clear();
        if (courses != null) {
            this.courses.addAll(courses);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CourseViewHolder instances.
        bindCourse((CourseViewHolder) holder, position);
    }

    interface OnCourseClickListener {
        void onCourseClick(Course course);
    }

    static class CourseViewHolder extends RecyclerView.ViewHolder {
        CourseListItemBinding binding;

        public CourseViewHolder(CourseListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
