/*
 * Binds a list of Course objects to RecyclerView rows. setCourses replaces the held list and
 * triggers a full rebind. onBindViewHolder casts each holder and passes it to bindCourse, which
 * fills text, a cover thumbnail and a progress bar that uses CoursePreferences. A tap on a row
 * reports the course at that row's bound position to the CourseClickListener.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CourseListItemBinding;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ImageLoader;

public class CourseListAdapter2 extends RecyclerView.Adapter {
  private List courses;

  private CourseClickListener listener;

  private LayoutInflater inflater;

  private ImageLoader thumbnailLoader;

  private CoursePreferences coursePreferences;

  /**
   * One ImageLoader is built from the inflater's context and reused for every row's cover image.
   */
  public CourseListAdapter2(LayoutInflater in, CourseClickListener l,
      CoursePreferences coursePreferences) {
    inflater = in;
    courses = new ArrayList();
    listener = l;
    thumbnailLoader = new ImageLoader(in.getContext());
    this.coursePreferences = coursePreferences;
  }

  /**
   * Does nothing when no listener was given; pos must still index the current list, or get throws.
   */
  private void onItemClicked(int pos, View v) {
    if (listener != null) {
      listener.onCourseClick((Course) courses.get(pos));
    }
  }

  static class CourseViewHolder extends RecyclerView.ViewHolder {
    CourseListItemBinding binding;

    public CourseViewHolder(CourseListItemBinding b2) {
      super(b2.getRoot());
      binding = b2;
    }
  }

  @Override
  public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CourseViewHolder(CourseListItemBinding.inflate(inflater, parent, false));
  }

  public void bindCourse(CourseViewHolder holder, int pos) {
    Course course = (Course) (courses.get(pos));
    thumbnailLoader.load(holder.binding.coverImage, course.getBgImageURL());
    holder.binding.authorText.setVisibility(course.isFree() ? View.VISIBLE : View.INVISIBLE);
    holder.binding.durationText.setText(course.getName());
    holder.binding.statusText.setText(inflater.getContext().getString(R.string.course_time, course.getApproxCourseTime()));

    int totalChapters = course.getTotalChapters();
    // Progress is shown only when the course has chapters and a saved history. Checking
    // totalChapters first also keeps the division below from dividing by zero.
    if (totalChapters > 0 && coursePreferences.hasCourseHistory(course.getId())) {
      holder.binding.progressBar.setVisibility(View.VISIBLE);
      holder.binding.progressBar.setMax(100);
      // Integer percentage, rounded down: 3 of 12 chapters gives 300 / 12 = 25, and 1 of 30 gives
      // 100 / 30 = 3.
      int percent = (coursePreferences.getCompletedChapterCount(course.getId()) * 100) / totalChapters;
      // With 0 of 10 chapters done the bar shows 5, and with 0 of 25 it shows 2.
      if (percent <= 0) {
        percent = (course.getTotalChapters() < 20 ? 5 : 2); // Minimum visible progress when nothing is completed yet
      }
      holder.binding.progressBar.setProgress(percent);
    } else {
      holder.binding.progressBar.setVisibility(View.INVISIBLE);
    }

    holder.binding.container.setOnClickListener(v -> onItemClicked(pos, v));
  }

  /**
   * Copies the entries into the adapter's own list, so a null argument just empties it.
   */
  public void setCourses(List list) {
    courses.clear();

    if (list != null) {
      courses.addAll(list);
    }

    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return courses.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindCourse((CourseViewHolder) holder, position);
  }

  interface CourseClickListener {
    void onCourseClick(Course course);
  }
}
