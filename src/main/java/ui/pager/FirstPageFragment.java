package ui.pager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.AbstractDayCardBinding;
import app.binding.WeekDetailBinding;
import app.util.PregnancyWeeks;

import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.PregnancyPrefs;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.tormezo.pregnancytracker.service.DownloadPregnancyDataJob;
import com.tormezo.pregnancytracker.ui.ArticleDetailActivity;
import com.tormezo.pregnancytracker.ui.BaseFragment;

/**
 * The first page of the pager: this pregnancy week's page from the local store, with a card for
 * each day that opens its article. A week not yet stored starts the download of the week pages.
 * The page is in edit mode while it is the one the user sees.
 */
public class FirstPageFragment extends BaseFragment {

    public interface PageListener {
        void onEditModeChanged(boolean editMode);
    }

    private WeekDetailBinding binding;
    private PageListener pageListener;
    private boolean editMode;

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (pageListener != null) {
            pageListener.onEditModeChanged(editMode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WeekDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        showWeekPage();
    }

    private void showWeekPage() {
        PregnancyPrefs prefs = PTInjector.INSTANCE.ptComponent().pregnancyPrefs();
        // Weeks 1 to 3 share one page, stored as week 3, and week 40 is the last page.
        int week = Math.min(40, Math.max(3, PregnancyWeeks.getWeeksSince(prefs.getPregnancyStartDayMillis())));
        WeekPage weekPage = PTInjector.INSTANCE.ptComponent().weekPageStore()
                .getWeekPage(week, prefs.isCompletedWeekMode());
        binding.loading.setVisibility(weekPage == null ? View.VISIBLE : View.GONE);
        if (weekPage == null) {
            DownloadPregnancyDataJob.enqueue();
            return;
        }
        binding.setWeek(weekPage);
        binding.setCount(week);
        WeekPage.Day days = weekPage.getCards() != null ? weekPage.getCards().getDay() : null;
        binding.setMondayData(weekPage.getFirstDay());
        bindDay(binding.monday, weekPage.getFirstDay());
        if (days != null) {
            binding.setTuesdayData(days.getDay2());
            binding.setWednesdayData(days.getDay3());
            binding.setThursdayData(days.getDay4());
            binding.setFridayData(days.getDay5());
            binding.setSaturdayData(days.getDay6());
            binding.setSundayData(days.getDay7());
            bindDay(binding.tuesday, days.getDay2());
            bindDay(binding.wednesday, days.getDay3());
            bindDay(binding.thursday, days.getDay4());
            bindDay(binding.friday, days.getDay5());
            bindDay(binding.saturday, days.getDay6());
            bindDay(binding.sunday, days.getDay7());
        }
        binding.executePendingBindings();
    }

    /**
     * A day card with an article opens it when tapped.
     */
    private void bindDay(AbstractDayCardBinding card, WeekPage.WeekDay day) {
        if (card == null || day == null) {
            return;
        }
        card.getRoot().setOnClickListener(TextUtils.isEmpty(day.getArticleId()) ? null
                : v -> startActivity(ArticleDetailActivity.createIntent(requireContext(), day.getArticleId(), day.getImageLink())));
    }
}
