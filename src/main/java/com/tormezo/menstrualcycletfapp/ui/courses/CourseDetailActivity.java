/*
 * Loads one course by id from the API and draws its card, its texts and one row per chapter. It
 * then hands off to ChapterActivity, either at the saved bookmark through the start button or at a
 * tapped chapter. The downloaded Course is kept in a field and drawn again on each resume, so
 * chapter completion and the start/continue label pick up what CoursePreferences stored while the
 * chapter screen was open. Result 51 from the chapter screen is passed back to the caller.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.common.ImageLoader;
import app.databinding.ButtonPanelBinding;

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

import javax.inject.Inject;

/**
 * Shows one course: its card, description and chapters. The start button opens the chapter screen
 * at the saved bookmark; a chapter row opens that chapter.
 */
public class CourseDetailActivity extends BaseActivity {

    /**
     * Both fields are filled by initContent through CourseDetailComponentImpl; they stay null if
     * no app component exists at that point.
     */
    @Inject
    ApiRouter courseService;
    @Inject
    CoursePreferences preferences;

    private ButtonPanelBinding binding;
    private int courseId;
    private Course course;

    /**
     * Registered while the activity is being constructed, because androidx requires registration
     * before the activity starts. Both kinds of chapter launch, and their results, go through this
     * one launcher.
     */
    private final ActivityResultLauncher<Intent> chapterLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onChapterResult);

    interface CourseDetailComponent extends AppComponent {
        void inject(CourseDetailActivity activity);
    }

    public static Intent createIntent(Context context, int courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        return intent;
    }

    @Override
    protected String getScreenName() {
        return "Course detail";
    }

    @Override
    protected void initContent() {
        if (Injector.INSTANCE.appComponent() != null) {
            CourseDetailComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, and any id of 0 or below closes the screen before a layout
        // is set, so binding stays null and no request is made.
        courseId = getIntent().getIntExtra("extra_course_id", 0);
        if (courseId <= 0) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_detail);
        applyWindowInsets(binding.getRoot());

        binding.emptyState.backIcon.setOnClickListener(v -> finish());
        binding.button.setOnClickListener(this::onStartCourseClicked);
        // Stays disabled until renderCourse finds at least one chapter, so onStartCourseClicked
        // never runs while course is still null.
        binding.button.setEnabled(false);

        loadCourse();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // course is null until the first successful response, and until then nothing is drawn
        // here; onCourseResponse draws the course when it arrives.
        if (course != null) {
            renderCourse();
        }
    }

    private void loadCourse() {
        // Tagged with the call name and the id as a string for ErrorHandlingTransformer; the
        // subscription goes into disposables.
        disposables.add(courseService
                .getCourse(courseId)
                .compose(new ErrorHandlingTransformer<>(this, "getCourse", String.valueOf(courseId)))
                .subscribe(this::onCourseResponse, this::onCourseError));
    }

    private void onCourseResponse(RestResponse<Course> response) {
        // A success flag with null data counts as failure. The server message is shown and course
        // keeps its earlier value, so a screen that never loaded stays blank with a disabled
        // button.
        if (response.isSuccess() && response.getData() != null) {
            course = response.getData();
            renderCourse();
        } else {
            showToast(response.getMessage());
        }
    }

    private void onCourseError(Throwable error) {
        showToast(error.getLocalizedMessage());
    }

    @SuppressWarnings("unchecked")
    private void renderCourse() {
        binding.emptyState.title.setText(course.getName());
        new ImageLoader(this).load(binding.actionRow.coverImage, course.getBgImageURL());
        binding.actionRow.authorText.setVisibility(course.isFree() ? View.VISIBLE : View.INVISIBLE);
        binding.actionRow.durationText.setText(course.getName());
        binding.actionRow.statusText.setText(getString(R.string.course_time, course.getApproxCourseTime()));
        binding.actionRow.progressBar.setVisibility(View.INVISIBLE);
        binding.subtitleView.setText(course.getDescTitle());
        binding.titleView.setText(course.getDescText());

        ArrayList<Course.Chapter> chapters = course.getChapters();
        // Clearing first lets renderCourse run again on resume without duplicating rows.
        binding.rootLayout.removeAllViews();
        if (chapters != null) {
            for (int i = 0; i < chapters.size(); i++) {
                Course.Chapter chapter = chapters.get(i);
                TextView row = new TextView(this);
                row.setText(chapter.getTitle());
                // Selected state marks the chapters that CoursePreferences records as complete for
                // this course id.
                row.setSelected(preferences.isChapterComplete(courseId, chapter.getId()));
                // The chapter's own index, not its list position i, is captured for the click, so
                // openChapter receives whatever index the Chapter carries.
                final int chapterIndex = chapter.getIndex();
                row.setOnClickListener(v -> openChapter(chapterIndex));
                binding.rootLayout.addView(row);
            }
        }
        // A course with a saved history continues at its bookmark; the label says which.
        binding.button.setText(preferences.hasCourseHistory(courseId)
                ? R.string.action_continue_course : R.string.action_start_course);
        // A null or empty chapter list leaves the button disabled; for example, a course with 0
        // chapters gets no rows and cannot be started.
        binding.button.setEnabled(chapters != null && !chapters.isEmpty());
    }

    private void onStartCourseClicked(View view) {
        chapterLauncher.launch(ChapterActivity.createIntent(this, courseId, course.getChapters(), course.getVersion()));
    }

    private void openChapter(int chapterIndex) {
        chapterLauncher.launch(ChapterActivity.createIntentWithChapter(this, courseId, course.getChapters(), chapterIndex, course.getVersion()));
    }

    private void onChapterResult(ActivityResult result) {
        // The chapter screen's all-courses button closes this screen too, back to the list.
        if (result.getResultCode() == 51) {
            setResult(51);
            finish();
        }
    }
}
