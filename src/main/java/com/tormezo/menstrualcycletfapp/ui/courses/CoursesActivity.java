/*
 * Downloads the course list once in onCreate and keeps it in a field. It shows either all courses
 * or only those with a saved history, chosen by two header tabs. Filtering always copies from the
 * full list into a fresh list handed to CourseListAdapter, and it is repeated on every resume and
 * after each download. So the active filter reads CoursePreferences as it stands at that moment.
 * Tapping a course opens CourseDetailActivity, and a result of 51 from it switches the list back
 * to all courses.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PageListBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the courses, all of them or only the ones with a saved history, and opens a course's
 * detail screen.
 */
public class CoursesActivity extends BaseActivity implements CourseListAdapter.OnCourseClickListener {

    @Inject
    ApiRouter courseService;
    @Inject
    CoursePreferences preferences;

    private PageListBinding binding;
    private CourseListAdapter adapter;
    /**
     * The full downloaded list; only onCoursesResponse changes it, and the filtered subset never
     * replaces it.
     */
    private final List<Course> courses = new ArrayList<>();
    /**
     * The current tab, false meaning all courses; kept so onResume and a fresh response redraw the
     * same tab.
     */
    private boolean activeOnly = false;

    /**
     * Registered at construction time, before the activity starts, as androidx requires.
     */
    private final ActivityResultLauncher<Intent> courseDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onCourseDetailResult);

    interface CoursesComponent extends AppComponent {
        void inject(CoursesActivity activity);
    }

    @Override
    protected String getScreenName() {
        return "Courses";
    }

    @Override
    protected void initContent() {
        // If no app component exists, courseService and preferences are left null.
        if (Injector.INSTANCE.appComponent() != null) {
            CoursesComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_courses);
        applyWindowInsets(binding.getRoot());

        binding.header.title.setText(R.string.title_courses);
        binding.header.backIcon.setOnClickListener(v -> finish());
        // The title view is the all-courses tab and the subtitle view the active-courses tab;
        // their selected state marks which one is showing.
        binding.titleView.setOnClickListener(v -> showCourses(false));
        binding.subtitleView.setOnClickListener(v -> showCourses(true));

        adapter = new CourseListAdapter(getLayoutInflater(), this, preferences);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemList.setAdapter(adapter);

        loadCourses();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Progress changes while a chapter is open, so the rows are drawn again on return.
        showCourses(activeOnly);
    }

    private void loadCourses() {
        disposables.add(courseService
                .getCourses()
                .compose(new ErrorHandlingTransformer<>(this, "getCourses", ""))
                .subscribe(this::onCoursesResponse, this::onCoursesError));
    }

    private void onCoursesResponse(RestResponse<List<Course>> response) {
        if (response.isSuccess() && response.getData() != null) {
            // Clearing before adding means a repeated load replaces the list instead of appending
            // to it.
            courses.clear();
            courses.addAll(response.getData());
            showCourses(activeOnly);
        } else {
            showToast(response.getMessage());
        }
    }

    private void onCoursesError(Throwable error) {
        showToast(error.getLocalizedMessage());
    }

    /**
     * Active courses are the ones the user has started, that is, with a saved chapter history.
     */
    private void showCourses(boolean activeOnly) {
        // Worked case: with courses A, B and C where only B has a history, activeOnly true shows
        // [B] and false shows [A, B, C] in download order.
        this.activeOnly = activeOnly;
        binding.titleView.setSelected(!activeOnly);
        binding.subtitleView.setSelected(activeOnly);
        List<Course> shown = new ArrayList<>();
        for (Course course : courses) {
            if (!activeOnly || preferences.hasCourseHistory(course.getId())) {
                shown.add(course);
            }
        }
        adapter.setCourses(shown);
        // INVISIBLE rather than GONE, so an empty result keeps the list's layout space. The result
        // is empty when no courses have arrived yet or, on the active tab, when none has been
        // started.
        binding.itemList.setVisibility(shown.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onCourseClick(Course course) {
        courseDetailLauncher.launch(CourseDetailActivity.createIntent(this, course.getId()));
    }

    private void onCourseDetailResult(ActivityResult result) {
        // 51 is the chapter screen's all-courses button: the list stays open, showing all courses.
        if (result.getResultCode() == 51) {
            showCourses(false);
        }
    }
}
