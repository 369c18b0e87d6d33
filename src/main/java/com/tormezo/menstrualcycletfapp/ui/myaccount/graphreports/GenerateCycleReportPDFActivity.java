/*
 * Builds a multi-page PDF report of cycle and pregnancy data by filling on-screen views, drawing
 * them into bitmaps and embedding those images with iText. onCreate reads the cycles from the
 * intent, turns them into a list of CycleEntry report periods, loads fonts, opens the writer and
 * starts the first page. Every later step is chained through delayed Handler posts or RxJava
 * callbacks, so the views can lay out before each capture. The first portrait pages hold an
 * average-cycle chart and paged rows of cycle durations; after that, each report period gets its
 * own landscape page with a summary table and its chart. The steps share document, pdfWriter, the
 * fonts, reportPeriods, reportIndex and one temporary image file, and when every period is written
 * the PDF path is returned as the activity result.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.cycle.CycleHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Pills;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.graph.CycleEntry;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;
import com.tormezo.paula.R;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import app.common.AppConfig;
import app.common.DateFormats;
import app.common.DisplayUtils;
import app.common.ProgressDialogHelper;

import app.databinding.CycleGraphReportBindingBase;

import logging.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import org.parceler.Parcels;

import pregnancy.CycleSegment;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class GenerateCycleReportPDFActivity extends BaseActivity {

    /**
     * Intent keys: the list travels as a Parceler wrapper and the number as an int, and both are
     * read back in readIntentExtras.
     */
    private static final String EXTRA_CYCLE_LIST = "extra_cycle_list";
    private static final String EXTRA_CYCLE_NUMBER = "extra_cycle_number";

    /**
     * Result extra under which showNextReport returns the full path of the written PDF.
     */
    public static final String EXTRA_RESULT_PDF_PATH = "extra_result_pdf_path";

    /**
     * Rows per row page: addCycleRowsPage fits CYCLE_ROWS - 4 = 5 rows on the first page, which
     * also carries the average-cycle chart, and 9 on each later page.
     */
    private static final int CYCLE_ROWS = 9;

    /**
     * Injected in initContent. If Injector has no app component these fields stay unset, yet
     * onCreate uses userManager right after reading the extras.
     */
    @Inject
    UserManager userManager;

    @Inject
    PregnancyInfoRepository pregnancyRepository;

    @Inject
    SymptomsSettingsPreferences symptomsSettings;

    /**
     * Day-record DAO, used both to count period days per cycle for the row pages and to load each
     * report period's records.
     */
    @Inject
    DayRecordDao cycleRepository;


    private CycleGraphReportBindingBase binding;
    /**
     * Progress overlay, tinted in onCreate and switched to loading before the PDF is built.
     */
    private ProgressDialogHelper reportHelper;

    /**
     * Taken from the layout. populateGraphs fills both views, and syncGraphViewSizes aligns the
     * legend to the value view's measured geometry.
     */
    private GraphicalCycleLegendView legendView;
    private GraphicalCycleValueView valueView;

    /**
     * Cycle objects from the intent. addCycleRows sorts and reverses this list in place, so
     * createReports, which runs earlier, indexes the intent's order while later lookups see the
     * reversed order.
     */
    private List cycles;
    /**
     * One-based position of the single cycle to report; 0, or a value outside 1..cycles.size(),
     * reports every cycle.
     */
    private int cycleNumber;
    /**
     * CycleEntry objects, one landscape page each, in the order createReports adds them; the first
     * and last also give the date span for the header and the file name.
     */
    private List reportPeriods;
    /**
     * Index of the period being written. It starts at -1 because showNextReport increments before
     * reading, so its first call lands on 0.
     */
    private int reportIndex = -1;

    private File pdfDirectory = new File(AppConfig.storagePath);
    /**
     * Every captured bitmap is written to this one file and read back by iText, so each capture
     * overwrites the one before it; onDestroy deletes the file.
     */
    private File chartImageFile = new File(pdfDirectory.getAbsolutePath(), "image.jpg");
    /**
     * Holds only the directory prefix at first; openPdfWriter appends the file name once.
     */
    private String pdfPath = pdfDirectory.getAbsolutePath() + File.separator;

    /**
     * Averages loaded in onCreate, used for estimated cycle lengths and ends and for the
     * average-cycle chart.
     */
    private CycleBasicInfo basicInfo;

    //Usados na geração do PDF
    private Document document;
    /**
     * Bound to document in openPdfWriter; addFooter reads its vertical position and startNewPage
     * updates its named box.
     */
    private PdfWriter pdfWriter;
    private Font valueFont;
    private Font bodyFont;
    private Font titleFont;
    private Font footerFont;

    /**
     * Fill for the header and footer bands; the separator under the average chart uses the same
     * RGB values.
     */
    private BaseColor pageBackground = new BaseColor(241, 242, 245);

    /**
     * Pass 0 as cycleNumber to report all cycles, or a one-based position to report just that
     * cycle.
     */
    public static Intent createIntent(Context context, List cycles, int cycleNumber) {
        Intent intent = new Intent(context, GenerateCycleReportPDFActivity.class);
        intent.putExtra(EXTRA_CYCLE_LIST, Parcels.wrap(cycles));
        intent.putExtra(EXTRA_CYCLE_NUMBER, cycleNumber);
        return intent;
    }

    @Override
    protected void initContent() {

        Injector injector =  Injector.INSTANCE;
        if(injector.appComponent() != null) {
            GenerateCycleReportPDFComponentImpl
                    .builder()
                    .appComponent(injector.appComponent())
                    .build()
                    .inject(this);
        }
    }

    /**
     * Order matters here. Extras must be read before createReports, fonts must exist before
     * openPdfWriter hands footerFont to the page event, and the writer must be open before
     * buildFirstPage adds content. Each early return finishes without setting a result.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_generate_cycle_report_pdf);

        applyWindowInsets(binding.getRoot());

        // Must be loaded before createReports, because addCycleToReports uses it for estimated
        // cycle ends.
        basicInfo = userManager.getCycleBasicInfo();

        createReports(cycles);

        // Nothing is written when no period was produced, for example when the only cycles have
        // pregnancy flags but no pregnancy records are found.
        if(reportPeriods == null || reportPeriods.isEmpty()) {
            finish();
            return;
        }


        // The medium face is used for titles and the regular face for body and value text, both
        // embedded from assets with IDENTITY_H encoding. If either fails to load, all three fonts
        // fall back to Helvetica, with titles in bold.
        try {
            BaseFont baseFontMedium = BaseFont.createFont("assets/" + getString(R.string.app_font_medium), BaseFont.IDENTITY_H, true);
            titleFont = new Font(baseFontMedium, 12.0f, Font.NORMAL, new BaseColor(23, 23, 23));

            BaseFont baseFont = BaseFont.createFont("assets/" + getString(R.string.app_font), BaseFont.IDENTITY_H, true);
            bodyFont = new Font(baseFont, 9.0f, Font.NORMAL, new BaseColor(102, 102, 102));
            valueFont = new Font(baseFont, 9.0f, Font.NORMAL, new BaseColor(23, 23, 23));

        } catch (DocumentException | IOException e) {
            titleFont = new Font(Font.FontFamily.HELVETICA, 12.0f, Font.BOLD, new BaseColor(23, 23, 23));
            bodyFont = new Font(Font.FontFamily.HELVETICA, 9.0f, Font.NORMAL, new BaseColor(102, 102, 102));
            valueFont = new Font(Font.FontFamily.HELVETICA, 9.0f, Font.NORMAL, new BaseColor(23, 23, 23));
        }

        // The footer font is loaded in its own try, so a failure here falls back to 8-point
        // Helvetica without affecting the other fonts.
        try {
            BaseFont baseFont = BaseFont.createFont("assets/" + getString(R.string.app_font), BaseFont.IDENTITY_H, true);
            footerFont = new Font(baseFont, 8.0f, Font.NORMAL, new BaseColor(158, 158, 158));

        } catch (DocumentException | IOException e) {
            footerFont = new Font(Font.FontFamily.HELVETICA, 8.0f, Font.NORMAL, new BaseColor(158, 158, 158));
        }

        legendView = binding.legendView;
        valueView = binding.valueView;

        reportHelper = new ProgressDialogHelper(this);

        // With a single report period the overlay is tinted from that entry's priority; with
        // several it is tinted from the user's info.
        if (reportPeriods.size() == 1) {
            int resColor = CycleHelper.progressRawForMode(((CycleEntry) reportPeriods.get(0)).getPriority());
            reportHelper.setThemeColor(resColor);
        } else {
            int resColor = CycleHelper.progressRawForUser(userManager.getUserInfo());
            reportHelper.setThemeColor(resColor);
        }

        reportHelper.setLoading(true);

        //We've done everything, now we create the PDF
        //Open PDF writer
        openPdfWriter();

        // openPdfWriter catches its own failures, so an unopened document is the only sign that
        // the file could not be created. Clearing the field keeps onDestroy from closing it.
        if (!document.isOpen()) {
            document = null;
            finish();
            return;
        }

        //Make document
        buildFirstPage();
    }

    @Override
    protected String getScreenName() {
        return "Generating cycle PDF report";
    }

    /**
     * Returns false for a missing or empty list. A missing number defaults to 0, which means all
     * cycles.
     */
    private boolean readIntentExtras() {
        cycles = (List) Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_CYCLE_LIST));
        cycleNumber = getIntent().getIntExtra(EXTRA_CYCLE_NUMBER, 0);
        return cycles != null && !cycles.isEmpty();
    }

    /**
     * Only starts the first page; the rest of the pipeline continues from the delayed post in
     * showAverageCycle.
     */
    private void buildFirstPage() {
        addHeader();
        showAverageCycle();
    }

    /**
     * Feeds the average lengths into the three duration views, then waits 300 ms before capture so
     * they can redraw.
     */
    private void showAverageCycle() {

        try {
            Paragraph paragraph = new Paragraph(getString(R.string.pdf_avg_cycle_title), valueFont);
            paragraph.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        int cycleDuration = basicInfo.getAvgCycleLength();
        int periodDuration = basicInfo.getAvgPeriodLength();

        // Example: an average cycle of 28 with a luteal length of 14 gives ovulation 14. A luteal
        // length of 28 gives 0, which is raised to 1, and anything above 28 gives a negative
        // value, which is replaced by 28.
        int ovulation = cycleDuration - basicInfo.getAvgLutealPhaseLength(14);
        ovulation = ovulation == 0 ? 1 : ovulation;
        ovulation = ovulation < 0 ? cycleDuration : ovulation;

        binding.cycleDurationView.setCycleDays(cycleDuration);
        binding.periodDurationView.setCycleDays(cycleDuration, periodDuration);
        binding.ovulationDurationView.setCycleDays(cycleDuration, ovulation);


        final int drawableDuration = cycleDuration;
        Handler handler = new Handler();
        handler.postDelayed(() -> renderGraphOnUiThread(drawableDuration), 300);
    }

    /**
     * The Handler was created on the main thread, so this already runs there; runOnUiThread then
     * calls renderGraphPage directly.
     */
    private void renderGraphOnUiThread(int cycleDuration) {
        runOnUiThread(() -> renderGraphPage(cycleDuration));
    }

    /**
     * Captures the average-cycle container at its laid-out size, embeds it, draws a separator and
     * moves on to the cycle rows on the same page. The bitmap is recycled only after
     * saveBitmapToFile has written it to disk.
     */
    private void renderGraphPage(int cycleDuration) {

        int height = binding.avgCycleContainer.getMeasuredHeight();
        int width = binding.avgCycleContainer.getWidth();
        Bitmap bitmap = captureView(binding.avgCycleContainer, height, width);

        //Adding image
        addBottomChartImage(document, bitmap);

        bitmap.recycle();

        try {
            document.add(Chunk.NEWLINE);
            LineSeparator line = new LineSeparator();
            line.setLineColor(new BaseColor(241, 242, 245));
            document.add(line);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        addCycleRows(cycleDuration);
    }

    /**
     * Sorting and then reversing puts the cycles in descending natural order. maxDuration is the
     * longest estimated length among cycles without a pregnancy, which gives every row a common
     * scale; it stays 0 if every cycle has one.
     */
    private void addCycleRows(int cycleDuration) {
        try {
            document.add(Chunk.NEWLINE);
            document.add(Chunk.NEWLINE);

            Paragraph paragraph = new Paragraph(getString(R.string.pdf_cycle_duration_title), valueFont);
            paragraph.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraph);

            document.add(Chunk.NEWLINE);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        //Adding cycle table
        binding.graphList.removeAllViews();

        Collections.sort(cycles);
        Collections.reverse(cycles);


        int maxDuration = 0;

        for (Cycle cycle : (List<Cycle>) cycles) {
            if (cycle.hasPregnancy()) {
                continue;
            }

            int duration = CycleHelper.estimateCycleLength(cycle, basicInfo);

            if (maxDuration < duration) {
                maxDuration = duration;
            }
        }

        // Taken once, so every row page judges the current cycle against the same day.
        long now = DateFormats.getDayStartMillis();

        addCycleRowsPage(0, cycles, maxDuration, cycleDuration, now);
    }

    private void renderCyclePageOnUiThread(int startIndex, List cycles, int maxDuration, int cycleDuration, long now) {
        runOnUiThread(() -> renderCyclePage(startIndex, cycles, maxDuration, cycleDuration, now));
    }

    /**
     * Captures the rows that addCycleRowsPage added, empties graphList for the next batch and
     * closes the page with a footer. startIndex is the next unwritten row: while rows remain, a
     * new page with a header gets another batch; otherwise the report-period pages begin.
     */
    private void renderCyclePage(int startIndex, List cycles, int maxDuration, int cycleDuration, long now) {
        //Generate cut from cycle information
        int pageHeight = binding.graphList.getMeasuredHeight();
        int pageWidth = binding.graphList.getWidth();
        Bitmap pagePng = captureView(binding.graphList, pageHeight, pageWidth);

        addMiddleChartImage(document, pagePng);

        pagePng.recycle();
        binding.graphList.removeAllViews();
        addFooter();

        if (startIndex < cycles.size()) {
            document.newPage();
            addHeader();
            addCycleRowsPage(startIndex, cycles, maxDuration, cycleDuration, now);
            return;
        }

        finishReport();
    }

    /**
     * Example with 12 cycles: the first call covers indices 0 to 4 and posts 5. The next call
     * covers 5 to 11, because endIndex is clipped to 12, and posts 12, so renderCyclePage ends the
     * row pages. The 300 ms delay lets the newly added rows lay out before capture.
     */
    private void addCycleRowsPage(int startIndex, List cycles, int maxDuration, int cycleDuration, long now) {
        int maxRows = startIndex == 0 ? CYCLE_ROWS - 4 : CYCLE_ROWS;
        int endIndex = Math.min(startIndex + maxRows, cycles.size());
        for (int i = startIndex; i < endIndex; i++) {
            final Cycle cycle = (Cycle) cycles.get(i);
            int duration = CycleHelper.estimateCycleLength(cycle, basicInfo);
            int periodDays = CycleHelper.countPeriodDays(cycle, cycleRepository);
            // Period days are clipped to the estimated cycle length, so the period bar never
            // exceeds its row.
            periodDays = Math.min(periodDays, duration);

            boolean pregnancyRows = false;

            //PREGNANCY
            List pregnancies = CycleHelper.getPregnancyInfos(cycle, pregnancyRepository);

            // A cycle with pregnancy records is drawn as one row per pregnancy instead of one
            // cycle row. After the reverse, the last row starts at the cycle start and so also
            // spans the days before that pregnancy; earlier rows start at their own pregnancy
            // start.
            if (!pregnancies.isEmpty()) {
                pregnancyRows = true;
                Collections.reverse(pregnancies);
                for (int j = 0; j < pregnancies.size(); j++) {
                    long cycleStart;
                    PregnancyInfo pregnancy = (PregnancyInfo) pregnancies.get(j);
                    if (j == pregnancies.size() - 1) { //Last pregnancy of the Cycle
                        cycleStart = cycle.getStartDayMillis();
                    } else {
                        cycleStart = pregnancy.getStartDayMillis();
                    }

                    long cycleEnd = pregnancy.getEndDayMillis();

                    // These place the pregnancy within its row in days from the row start. For the
                    // last row, relativeStart is the gap between the cycle start and the pregnancy
                    // start.
                    int relativeStart = CycleHelper.daysBetween(cycleStart, pregnancy.getStartDayMillis());
                    int relativeEnd = CycleHelper.daysBetween(cycleStart, pregnancy.getEndDayMillis());

                    int cycleDistance = CycleHelper.daysBetween(cycleStart, cycleEnd);
                    int headerDistance = CycleHelper.daysBetween(cycleStart, cycleStart);

                    // If daysBetween gives 0 for the same day, this is the inclusive span, so a
                    // difference of 9 days gives a 10-day row.
                    int duration2 = cycleDistance - headerDistance + 1;


                    // Only the row that starts at the cycle start shows the cycle's period days;
                    // the other rows get 0.
                    int periodDurationTemp = j == pregnancies.size() - 1 ? periodDays : 0;

                    //Add pregnancy row
                    addPregnancyRow(getString(R.string.title_pregnancy) + " " + DateFormats.formatDateWithOptionalYear(cycleStart) + " - " + DateFormats.formatDateWithOptionalYear(cycleEnd), maxDuration, duration2, periodDurationTemp, relativeStart, relativeEnd, cycleDuration, i == 0 && j == 0, i == cycles.size() - 1 && j > 0);
                }
            }


            //CYCLE
            if (!pregnancyRows) { //Adds only if not pregnant
                // The fertile offset and the fertile day count from the cycle feed the
                // ovulation-day estimate drawn in the row.
                int fertilityOffset = CycleHelper.getFertileStartOffset(cycle);
                int fertileDays = CycleHelper.getFertileDays(cycle);
                int ovulation = CycleHelper.estimateOvulationDay(cycle, fertilityOffset, fertileDays);


                long cycleStart = cycle.getStartDayMillis();
                // The end is the start shifted by the estimated duration. The row counts as
                // current when today falls in that range inclusive, and then its title gets the
                // prefix.
                long cycleEnd = CycleHelper.dayOffsetMillis(cycle.getStartDayMillis(), duration);

                boolean currentCycle = cycleStart <= now && now <= cycleEnd;
                String title = currentCycle ? getString(R.string.title_current_cycle) + " " : "";

                title = title + DateFormats.formatDateWithOptionalYear(cycle.getStartDayMillis()) + " - " + DateFormats.formatDateWithOptionalYear(CycleHelper.dayOffsetMillis(cycle.getStartDayMillis(), duration));
                // The first and last flags refer to the whole cycle list, not to the current page.
                addCycleRow(title, maxDuration, duration, periodDays, ovulation, cycleDuration, i == 0, i == cycles.size() - 1);
            }
        }

        Handler handler = new Handler();
        // Copied to a final local for the lambda; the post hands control to
        // renderCyclePageOnUiThread once the rows have laid out.
        int nextIndex = endIndex;
        handler.postDelayed(() -> renderCyclePageOnUiThread(nextIndex, cycles, maxDuration, cycleDuration, now), 300);
    }

    /**
     * Always resets reportPeriods, even for null input. A valid cycleNumber, say 3, reports only
     * cycles.get(2); otherwise each cycle is added in list order.
     */
    private void createReports(List cycles) {

        reportPeriods = new ArrayList<>();

        if (cycles == null) {
            return;
        }

        if (cycleNumber > 0 && cycleNumber <= cycles.size()) {
            Cycle cycle = (Cycle) cycles.get(cycleNumber - 1);
            addCycleToReports(cycle, cycleNumber - 1);
        } else {
            for (int i = 0; i < cycles.size(); i++) {
                Cycle cycle = (Cycle) cycles.get(i);
                addCycleToReports(cycle, i);
            }
        }
    }

    /**
     * A pregnant cycle expands into several entries through buildPregnancyReports, which gets the
     * mode of the cycle before it in the list, or 0 for the first. Any other cycle becomes one
     * entry from its start to its estimated end, titled with cycleNumber when set and otherwise
     * with its one-based index.
     */
    private void addCycleToReports(Cycle cycle, int cycleIndex) {
        if (cycle.hasPregnancy()) {

            int mode = 0;

            Cycle previosCycle = cycleIndex > 0 ? (Cycle) cycles.get(cycleIndex - 1) : null;
            //Pregnancy Reports
            List pregnancyReports = buildPregnancyReports(cycle, cycleIndex, previosCycle != null ? previosCycle.getMode() : mode);

            if (pregnancyReports != null && !pregnancyReports.isEmpty()) {
                reportPeriods.addAll(pregnancyReports);
            }
        } else {
            long cycleStart = cycle.getStartDayMillis();
            long cycleEnd = CycleHelper.estimatedEndDayMillis(cycle, basicInfo);
            // Coverline temperature in Celsius, or 0 when the cycle has none.
            float maxTemp = cycle.getCoverlineTemperature() != null ? (float) cycle.getCoverlineTemperature().getCelsius() : 0f;
            String title = getString(R.string.pdf_cycle_title) + " " + (cycleNumber > 0 ? cycleNumber : cycleIndex + 1);
            // For modes 3, 4 and 5 the fertile window and ovulation arguments are passed as 0.
            boolean hasFertility = cycle.getMode() != 4 && cycle.getMode() != 5 && cycle.getMode() != 3;
            CycleEntry cycleEntry = new CycleEntry(title, cycleStart, cycleEnd, false, cycle.getMode(), maxTemp, hasFertility ? cycle.getFertileWindowStartDayMillis() : 0, hasFertility ? cycle.getFertileWindowEndDayMillis() : 0, hasFertility ? CycleHelper.estimateOvulationMillis(cycle) : 0L);
            reportPeriods.add(cycleEntry);
        }
    }

    //Between Cycle and Pregnancy
    private List buildPregnancyReports(Cycle cycle, int cycleIndex, int nextMode) {
        List reports = new ArrayList<>();

        List pregnancies = CycleHelper.getPregnancyInfos(cycle, pregnancyRepository);

        if (pregnancies == null || pregnancies.isEmpty()) {
            return reports;
        }

        long today = DateFormats.getDayStartMillis();

        long cycleEnd = CycleHelper.estimatedEndDayMillis(cycle, basicInfo);
        // Capped at today, so no stretch after a pregnancy extends into the future.
        cycleEnd = Math.min(cycleEnd, today);

        PregnancyInfo firstPregnancy = (PregnancyInfo) pregnancies.get(0);
        // The stretch runs from the cycle start to the day before element 0's start. Its mode is
        // nextMode, or 4 when nextMode is 0, and it is marked expanded, which sends it to the
        // pregnancy summary table.
        if (cycle.getStartDayMillis() < firstPregnancy.getStartDayMillis()) { //Only add if pregnancy is after cycle start
            long periodStart = cycle.getStartDayMillis();
            long periodEnd = firstPregnancy.getStartDayMillis() - DateUtils.DAY_IN_MILLIS;
            float maxTemp = cycle.getCoverlineTemperature() != null ? (float) cycle.getCoverlineTemperature().getCelsius() : 0f;
            String title = getString(R.string.pdf_cycle_title) + " " + (cycleNumber > 0 ? cycleNumber : cycleIndex + 1);
            CycleEntry cycleEntry = new CycleEntry(title, periodStart, periodEnd, false, nextMode != 0 ? nextMode : 4, maxTemp, 0, 0, 0);
            cycleEntry.setExpanded(true);

            reports.add(cycleEntry);
        }

        for (int j = 0; j < pregnancies.size(); j++) {
            //Add pregnancy first
            PregnancyInfo pregnancy = (PregnancyInfo) pregnancies.get(j);
            long pregnancyStart = pregnancy.getStartDayMillis();
            int pregnancyWeek = 0;

            // Example: if segmentLength returns 28 for segment 1, the entry spans the start day
            // through 27 days later, clipped to the pregnancy end, and the next entry starts the
            // following day. The loop stops once the next start passes the pregnancy end or today;
            // the counter numbers entries from 1 and is stored as each entry's level.
            while (pregnancyStart <= pregnancy.getEndDayMillis() && pregnancyStart <= today) {

                pregnancyWeek++;
                long weeklyPeriodDuration = new CycleSegment().segmentLength(pregnancyWeek);

                long pregnancyEnd = pregnancyStart + ((weeklyPeriodDuration * DateUtils.DAY_IN_MILLIS) - DateUtils.DAY_IN_MILLIS);

                pregnancyEnd = Math.min(pregnancyEnd, pregnancy.getEndDayMillis());

                String title = getString(R.string.title_graph_cycle_pregnancy, pregnancyWeek);
                CycleEntry cycleEntry = new CycleEntry(title, pregnancyStart, pregnancyEnd, true, 4, 0, 0, 0,0);
                reports.add(cycleEntry);

                cycleEntry.setLevel(pregnancyWeek);

                pregnancyStart = pregnancyEnd + DateUtils.DAY_IN_MILLIS;
            }

            // The stretch after a pregnancy runs from the day after its end to the day before the
            // next pregnancy starts, or to the capped cycle end after the last one. It is added
            // only when that range is not empty.
            PregnancyInfo nextPregnancy = j < pregnancies.size()-1 ? (PregnancyInfo) pregnancies.get(j+1) : null;
            long segmentEnd = nextPregnancy != null ? (nextPregnancy.getStartDayMillis()-DateUtils.DAY_IN_MILLIS) : cycleEnd;

            if (pregnancy.getEndDayMillis() < segmentEnd) {
                long periodStart = pregnancy.getEndDayMillis() + DateUtils.DAY_IN_MILLIS;

                float maxTemp = cycle.getCoverlineTemperature() != null ? (float) cycle.getCoverlineTemperature().getCelsius() : 0f;
                String title = getString(R.string.pdf_cycle_title_post_pregnancy);
                // Marked highlighted. It uses the cycle's mode, except that mode 4 becomes 0.
                CycleEntry cycleEntry = new CycleEntry(title, periodStart, segmentEnd, false, cycle.getMode() != 4 ? cycle.getMode() : 0, maxTemp, 0, 0, 0);
                cycleEntry.setHighlighted(true);
                reports.add(cycleEntry);
            }
        }

        return reports;
    }

    /**
     * Drives the landscape pages one period at a time, and each written page calls back here
     * through onPageWritten. Past the last period the PDF path is returned with RESULT_OK and the
     * activity finishes; the document itself is closed only in onDestroy.
     */
    private void showNextReport() {
        reportIndex++;
        if (reportIndex >= reportPeriods.size()) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT_PDF_PATH, pdfPath);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        CycleEntry entry = (CycleEntry) reportPeriods.get(reportIndex);
        loadReportData(entry);
    }

    /**
     * Day records for the entry's range are fetched on the io scheduler and delivered on the main
     * thread, where the views are filled. The subscription goes into disposables.
     */
    private void loadReportData(CycleEntry entry) {
        if (entry == null) {
            return;
        }

        disposables.add(cycleRepository.getRecordsInRange(entry.getStartTime(), entry.getEndTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(records -> onReportDataLoaded(entry, (List) records), this::handleLoadError));
    }

    private void onReportDataLoaded(CycleEntry entry, List records) {
        populateGraphs(entry, records);
    }

    /**
     * A failed load logs the error and finishes without setting a result.
     */
    private void handleLoadError(Throwable throwable) {
        Logger.error(throwable);
        finish();
    }

    /**
     * Returns the first cycle in the list's current order whose range, from start to estimated
     * end, includes the given day, or null if none does.
     */
    private Cycle findCycleAt(long dayMillis) {
        if (cycles != null) {
            for (Cycle cycle : (List<Cycle>) cycles) {
                if (cycle.getStartDayMillis() <= dayMillis && dayMillis <= CycleHelper.estimatedEndDayMillis(cycle, basicInfo)) {
                    return cycle;
                }
            }
        }
        return null;
    }

    /**
     * Walks every day of the entry from start to end inclusive and matches it to the first record
     * with the same day millis. Along the way it counts positive temperatures and mucus types of
     * at least 1, gathers pill names, tracks the temperature range in the user's unit and notes
     * any body signal. It then fills the views, aligns the legend after 300 ms and captures the
     * page after 1500 ms.
     */
    private void populateGraphs(CycleEntry entry, List records) {
        List cycleRecords = records != null ? records : new ArrayList<>();

        float minTemp;
        float maxTemp;

        // The start values are inverted, with the minimum at the top of the scale and the maximum
        // at the bottom, so the first reading replaces both.
        if (userManager.getTemperatureType() == TemperatureType.CELSIUS) {
            minTemp = 39.99f;
            maxTemp = 35;
        } else {
            minTemp = 103.98f;
            maxTemp = 95;
        }

        boolean hasTemp = false;
        boolean hasSymptoms = false;

        TreeMap map = new TreeMap<>();
        // Keyed by pill id, so the first text seen for an id is kept, and the TreeMap orders the
        // names by id.
        Map pills = new TreeMap();

        int temperatureCount = 0;
        int dischargeCount = 0;
        for (long time = entry.getStartTime(); time <= entry.getEndTime(); time += DateUtils.DAY_IN_MILLIS) {
            int index = CycleHelper.daysBetween(entry.getStartTime(), time);
            DayRecord day = null;

            // A linear search of the records for each day; the break stops at the first match, so
            // a duplicate record for the same day is neither counted nor mapped.
            for (DayRecord cycleDay : (List<DayRecord>) cycleRecords) {
                if (cycleDay != null && cycleDay.getDayInMillis() == time) {
                    day = cycleDay;

                    if (cycleDay.getBbt() != null && cycleDay.getBbt().getCelsius() > 0) {
                        temperatureCount++;
                    }

                    if (cycleDay.getCervicalMucusType() >= 1) {
                        dischargeCount++;
                    }

                    if (cycleDay.getPills() != null && !cycleDay.getPills().isEmpty()) {
                        for (Pills.Pill pill : cycleDay.getPills().getPills()) {
                            if (!pills.containsKey(pill.getId())) {
                                pills.put(pill.getId(), pill.getText());
                            }
                        }
                    }

                    break;
                }
            }

            // Every day index gets an entry, with null for days that have no record, so the value
            // view receives a continuous run of days.
            map.put(index, day);

            if (day != null && day.getBbt() != null && day.getBbt().getCelsius() > 0) {
                double temperature = day.getBbt().getCelsius();

                // Readings are stored in Celsius and converted first when the user reads
                // Fahrenheit, so the range is in display units.
                if (userManager.getTemperatureType() == TemperatureType.FAHRENHEIT) {
                    temperature = DisplayUtils.celsiusToFahrenheit(temperature);
                }

                if (temperature < minTemp) {
                    minTemp = (float) temperature;
                }

                if (temperature > maxTemp) {
                    maxTemp = (float) temperature;
                }

                hasTemp = true;
            }

            // Once true, the flag stays true; later days are not checked.
            if (!hasSymptoms && day != null) {
                hasSymptoms = day.hasAnyBodySignal();
            }
        }

        // Celsius example: readings of 36.2 and 36.9 give a graph range of 35.7 to 37.4. With no
        // readings the start values fail maxTemp > 35 and the full 35 to 39.99 scale is kept; the
        // same rules apply with 95 and 103.98 in Fahrenheit.
        float graphMinTemp;
        float graphMaxTemp;
        if (userManager.getTemperatureType() == TemperatureType.CELSIUS) {
            graphMinTemp = 35;
            graphMaxTemp = 39.99f;
            if (minTemp < 39.99f && maxTemp > 35 && maxTemp >= minTemp) {
                graphMinTemp = minTemp - 0.5f;
                graphMaxTemp = maxTemp + 0.5f;
            }
        } else {
            graphMinTemp = 95;
            graphMaxTemp = 103.98f;
            if (minTemp < 103.98f && maxTemp > 95 && maxTemp >= minTemp) {
                graphMinTemp = minTemp - 0.5f;
                graphMaxTemp = maxTemp + 0.5f;
            }
        }


        int purpose = entry.getPriority();

        // The temperature graph needs at least one reading and an entry whose isEnabled() is
        // false; while the graph is shown, symptom 4 is left out of the list.
        boolean graphVisible = hasTemp && !entry.isEnabled();

        List idSymptoms = collectSymptomIds(purpose, entry.isEnabled());

        if (graphVisible && idSymptoms.contains(4)) {
            idSymptoms.remove(Integer.valueOf(4));
        }

        // Names are also deduplicated by text, since different ids may carry the same name.
        List<String> lstPills = new ArrayList<>();
        for (Map.Entry pill : ((Set<Map.Entry>) pills.entrySet())) {
            if (!lstPills.contains(pill.getValue())) {
                lstPills.add((String) pill.getValue());
            }
        }

        //Days
        valueView.updateData(this, entry.getStartTime(), map, graphVisible, graphMinTemp, graphMaxTemp, entry.getValue(), entry.getMinTime(), entry.getMaxTime(), entry.getAnchorTime(), entry.isEnabled(), idSymptoms, lstPills, entry.getPriority());

        //Legend
        legendView.setUserPurpose(entry.getPriority());
        legendView.setSymptoms(this, idSymptoms);
        legendView.setGraphVisible(graphVisible);
        legendView.setTemperatureRange(graphMinTemp, graphMaxTemp);
        legendView.setPills(lstPills);

        Handler handler = new Handler();
        handler.postDelayed(this::syncGraphViewSizes, 300);

        // Completeness counts measurements against two possible per day. For example, with
        // daysBetween giving 28, 20 temperature days and 8 discharge days give 28 / 56 * 100 = 50.
        // A day count of 0 makes the float division yield NaN or infinity rather than throw.
        float days = CycleHelper.daysBetween(entry.getStartTime(), entry.getEndTime());
        float score = temperatureCount + dischargeCount;
        float completeness = (score / (days * 2)) * 100;

        boolean finalHasSymptoms = hasSymptoms;
        Handler handler2 = new Handler();
        // The 1500 ms delay is longer than the 300 ms sync, so the legend is aligned before the
        // capture.
        handler2.postDelayed(() -> renderPageWithChart(entry, completeness, finalHasSymptoms), 1500);
    }

    /**
     * Copies the value view's temperature-area position and heights, day-row height and grid width
     * onto the legend so its labels line up with the graph rows, then schedules a redraw.
     */
    private void syncGraphViewSizes() {
        legendView.setBBTGraphValueViewY(valueView.getBBTValueViewY());
        legendView.setBBTGraphValueViewHeight(valueView.getBBTValueViewHeight());
        legendView.setBBTGraphValueViewGridHeight(valueView.getBBTValueGridHeight());
        legendView.setDaysViewHeight(valueView.getDaysViewHeight());
        legendView.setGraphValueViewGridWidth(valueView.getGridWidth());
        legendView.postInvalidate();
    }

    private void renderPageWithChart(CycleEntry entry, float completeness, boolean hasSymptoms) {
        renderReportPage(entry, completeness, hasSymptoms);
    }

    /**
     * The size must be set before newPage, because iText applies a page size from the next page
     * on. The named box is updated to the rotated A4 rectangle as well.
     */
    private void startNewPage() {
        document.setPageSize(PageSize.A4.rotate());
        Rectangle rectangle = document.getPageSize();
        if (pdfWriter != null) {
            pdfWriter.setBoxSize("cyclePage", rectangle);
        }
        document.newPage();
    }

    /**
     * Draws a 74-point band across the top of the current page, then a borderless two-column
     * table. Its first row holds the report title and export date; its second holds the overall
     * span from the first period's start to the last period's end, and the user's goal. The empty
     * paragraph and the three newlines push what follows below the band.
     */
    private void addHeader() {
        Rectangle page = document.getPageSize();
        Rectangle header = new Rectangle(0, page.getTop() - 74, page.getRight(), page.getTop());
        header.setBackgroundColor(pageBackground);
        try {
            document.add(header);
        } catch (DocumentException e) {
            e.printStackTrace();
        }


        CycleEntry start = (CycleEntry) reportPeriods.get(0);
        CycleEntry end = (CycleEntry) reportPeriods.get(reportPeriods.size() - 1);

        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);

        Phrase chunkOne = new Phrase(getString(R.string.title_pdf_medical_report), titleFont);
        Phrase chunkTwo = new Phrase(getString(R.string.pdf_export_date) + " ", bodyFont);
        chunkTwo.add(new Chunk(DateFormats.formatLocalizedDate(DateFormats.getDayStartMillis()), valueFont));

        PdfPCell cellOne = new PdfPCell(chunkOne);
        PdfPCell cellTwo = new PdfPCell(chunkTwo);
        cellOne.setBorder(Rectangle.NO_BORDER);
        cellTwo.setBorder(Rectangle.NO_BORDER);
        // A right-to-left run direction puts the right-hand cell's text against the right edge.
        cellTwo.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

        table.addCell(cellOne);
        table.addCell(cellTwo);

        Phrase chunkThree = new Phrase();
        chunkThree.add(new Chunk(getString(R.string.duration) + ": ", bodyFont));
        chunkThree.add(new Chunk(DateFormats.formatLocalizedDate(start.getStartTime()) + " - " + DateFormats.formatLocalizedDate(end.getEndTime()), valueFont));

        Phrase chunkFour = new Phrase();
        chunkFour.add(new Chunk(getString(R.string.pdf_cycle_goal) + " ", bodyFont));
        chunkFour.add(new Chunk(getString(DisplayUtils.getPurposeTitleRes(userManager.getUserInfo().getPurpose())), valueFont));

        PdfPCell cellThree = new PdfPCell(chunkThree);
        PdfPCell cellFour = new PdfPCell(chunkFour);
        cellThree.setBorder(Rectangle.NO_BORDER);
        cellFour.setBorder(Rectangle.NO_BORDER);
        cellFour.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

        table.addCell(cellThree);
        table.addCell(cellFour);

        try {
            document.add(table);

            Paragraph paragraph = new Paragraph("");

            document.add(paragraph);

            document.add(Chunk.NEWLINE);
            document.add(Chunk.NEWLINE);
            document.add(Chunk.NEWLINE);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows fill graphList's width with wrapped height; they reach the PDF only when
     * renderCyclePage captures graphList.
     */
    private void addPregnancyRow(String title, int maxDuration, int duration, int periodDuration, int relativeStart, int relativeEnd, int cycleDuration, boolean first, boolean last) {
        CycleReportRowView row = new CycleReportRowView(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        row.setPeriodCycleData(title, maxDuration, duration, periodDuration, relativeStart, relativeEnd, cycleDuration, first, last);
        row.setHideSeparator(true);
        binding.graphList.addView(row);
    }

    /**
     * Same as addPregnancyRow, but fed ovulation data instead of a pregnancy range.
     */
    private void addCycleRow(String title, int maxDuration, int duration, int periodDuration, int ovulation, int cycleDuration, boolean firstRow, boolean lastRow) {
        CycleReportRowView row = new CycleReportRowView(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        row.setOvulationCycleData(title, maxDuration, duration, periodDuration, ovulation, cycleDuration, firstRow, lastRow);
        row.setHideSeparator(true);
        binding.graphList.addView(row);
    }

    /**
     * Fills a band from the bottom edge up to 96 points, then adds blank lines until the write
     * position is at or below 100 points, so the footer text lands at the top of that band.
     */
    private void addFooter() {
        try {
            Rectangle footer = new Rectangle(0, 48 * 2, document.getPageSize().getRight(), 0);

            footer.setBackgroundColor(pageBackground);

            document.add(footer);

            //Go to 100
            while (pdfWriter.getVerticalPosition(false) > 100)
                document.add(Chunk.NEWLINE);

            Paragraph paragraph = new Paragraph(getString(R.string.pdf_footer), footerFont);
            document.add(paragraph);


        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The scale is the smaller of the width fit and the height fit, in percent. On the default
     * portrait A4 (595 by 842) with the margins from openPdfWriter, the width allows 595 - 40 -
     * 250 = 305 points and the height 842 - 35 - 300 = 507, so a 1080 by 600 capture scales to
     * min(28.2, 84.5) = 28.2 percent.
     */
    private void addBottomChartImage(Document document, Bitmap bitmap) {

        File bmp = saveBitmapToFile(bitmap);

        try {
            Image img = Image.getInstance(bmp.getAbsolutePath());

            float scalePercent = Math.min((float) ((document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin() - 250) / img.getWidth() * 100), (float) ((document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin() - 100 * 3) / img.getHeight() * 100));

            img.scalePercent(scalePercent);
            img.setAlignment(5);

            document.add(img);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fit as addBottomChartImage, but it reserves 200 points of height instead of 300.
     */
    private void addMiddleChartImage(Document document, Bitmap bitmap) {
        File bmp = saveBitmapToFile(bitmap);
        try {
            Image img = Image.getInstance(bmp.getAbsolutePath());
            float scalePercent = Math.min((float) ((document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin() - 250) / img.getWidth() * 100), (float) ((document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin() - 100 * 2) / img.getHeight() * 100));
            img.scalePercent(scalePercent);
            img.setAlignment(5);
            document.add(img);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    //Captures the cycle graph into a bitmap and writes it with the period summary as a new page
    private void renderReportPage(final CycleEntry entry, final float completeness, final boolean hasSymptoms) {

        // The height comes from the value view's measurement and the width from the scroll view's
        // child; the whole scroll view is drawn at that size.
        int height = valueView != null ? valueView.getMeasuredHeight() : binding.scrollView.getChildAt(0).getHeight();
        int width = binding.scrollView.getChildAt(0).getWidth();

        Bitmap bitmap = captureView(binding.scrollView, height, width);

        // The page is written on the io scheduler; the callback returns to the main thread to load
        // the next period.
        disposables.add(createReportPage(entry, completeness, bitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPageWritten, this::handleReportError));
    }

    /**
     * Logs the error and finishes without setting a result, leaving the document to be closed in
     * onDestroy.
     */
    private void handleReportError(Throwable throwable) {
        Logger.error(throwable);
        finish();
    }

    /**
     * Writes into the shared document off the main thread. The first period skips newPage because
     * finishReport has already opened a fresh landscape page. A DocumentException becomes onError,
     * and the bitmap is recycled only after addTopChartImage has written it to the chart file.
     */
    private Observable<Object> createReportPage(CycleEntry entry, float completeness, Bitmap bitmap) {
        return Observable.create(emitter -> {
                    if (reportIndex > 0) {
                        document.newPage();
                    }
                    try {
                        addReportPeriodSection(document, entry, completeness);
                        document.add(Chunk.NEWLINE);
                        addTopChartImage(document, bitmap);

                        emitter.onNext(new Object());
                    } catch (DocumentException e) {
                        emitter.onError(e);
                    }

                    bitmap.recycle();
                    emitter.onComplete();
                });
    }

    /**
     * Each written page advances to the next report period.
     */
    private void onPageWritten(Object value) {
        showNextReport();
    }

    /**
     * Ends the row pages by switching to landscape A4 and starts the per-period loop.
     */
    private void finishReport() {
        startNewPage();
        showNextReport();
    }

    /**
     * Fits the full content width and the content height less 100 points; on landscape A4 (842 by
     * 595) that is 802 by 460 points.
     */
    private void addTopChartImage(Document document, Bitmap bitmap) {

        File bmp = saveBitmapToFile(bitmap);

        try {
            Image img = Image.getInstance(bmp.getAbsolutePath());

            float scalePercent = Math.min((float) ((document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin()) / img.getWidth() * 100), (float) ((document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin() - 100) / img.getHeight() * 100));

            img.scalePercent(scalePercent);
            img.setAlignment(4);
            document.add(img);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one of three tables. entry.isEnabled() selects the monthly pregnancy table, a
     * highlighted or expanded entry (the stretches after and before a pregnancy) selects the
     * pregnancy summary, and every other entry gets the cycle summary. Each table repeats the
     * report title and the export date.
     */
    private void addReportPeriodSection(Document document, CycleEntry entry, float completeness) {
        Rectangle page = document.getPageSize();
        Rectangle header = new Rectangle(0, page.getTop() - 74, page.getRight(), page.getTop());
        header.setBackgroundColor(pageBackground);
        try {
            document.add(header);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        if (entry.isEnabled()) {
            addMonthlyPregnancyTable(document, entry);
        } else if (entry.isHighlighted() || entry.isExpanded()) {
            addPregnancySummaryTable(document, entry);
        } else {
            addCycleSummaryTable(document, entry, completeness);
        }
    }

    /**
     * Ovulation comes from the cycle containing the entry's start day and shows as "-" when no
     * cycle is found or the estimate is not positive. A priority of 0 becomes the user's purpose
     * if the entry has no end or ends today or later, and 2 otherwise. Completeness prints with
     * two decimals in the app locale.
     */
    private void addCycleSummaryTable(Document document, CycleEntry entry, float completeness) {

        long ovulation = 0;
        Cycle cycle = findCycleAt(entry.getStartTime());
        if (cycle != null) {
            ovulation = CycleHelper.estimateOvulationMillis(cycle);
        }

        int purpose = entry.getPriority();
        if (purpose == 0) {
            purpose = entry.getEndTime() <= 0 || entry.getEndTime() >= DateFormats.getDayStartMillis() ? userManager.getUserInfo().getPurpose() : 2;
        }

        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);

        Phrase chunkOne = new Phrase(getString(R.string.title_pdf_medical_report), titleFont);
        Phrase chunkTwo = new Phrase(getString(R.string.pdf_export_date) + " ", bodyFont);
        chunkTwo.add(new Chunk(DateFormats.formatLocalizedDate(DateFormats.getDayStartMillis()), valueFont));

        PdfPCell cellOne = new PdfPCell(chunkOne);
        PdfPCell cellTwo = new PdfPCell(chunkTwo);

        cellOne.setBorder(Rectangle.NO_BORDER);
        cellTwo.setBorder(Rectangle.NO_BORDER);

        cellTwo.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

        table.addCell(cellOne);
        table.addCell(cellTwo);

        Phrase chunkThree = new Phrase();
        chunkThree.add(new Chunk(getString(R.string.cycle_duration) + ": ", bodyFont));
        chunkThree.add(new Chunk(DateFormats.formatLocalizedDate(entry.getStartTime()) + " - " + DateFormats.formatLocalizedDate(entry.getEndTime()), valueFont));
        Phrase chunkFour = new Phrase();
        chunkFour.add(new Chunk(getString(R.string.pdf_cycle_goal) + " ", bodyFont));
        chunkFour.add(new Chunk(getString(DisplayUtils.getPurposeTitleRes(purpose)), valueFont));

        PdfPCell cellThree = new PdfPCell(chunkThree);
        PdfPCell cellFour = new PdfPCell(chunkFour);

        cellThree.setBorder(Rectangle.NO_BORDER);
        cellFour.setBorder(Rectangle.NO_BORDER);

        cellFour.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

        table.addCell(cellThree);
        table.addCell(cellFour);

        Phrase chunkFive = new Phrase();
        chunkFive.add(new Chunk(getString(R.string.pdf_cycle_ovulation) + " ", bodyFont));
        chunkFive.add(new Chunk(ovulation > 0 ? DateFormats.formatLocalizedDate(ovulation) : "-", valueFont));

        Phrase chunkSix = new Phrase();
        chunkSix.add(new Chunk(getString(R.string.pdf_cycle_measurement_completeness) + " ", bodyFont));
        chunkSix.add(new Chunk(String.format(AppConfig.getAppLocale(), "%.2f", completeness) + "%", valueFont));

        PdfPCell cellFive = new PdfPCell(chunkFive);
        PdfPCell cellSix = new PdfPCell(chunkSix);

        cellFive.setBorder(Rectangle.NO_BORDER);
        cellSix.setBorder(Rectangle.NO_BORDER);

        cellSix.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

        table.addCell(cellFive);
        table.addCell(cellSix);

        try {
            document.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlighted entries, the stretches after a pregnancy, get the cycle-duration label and the
     * post-pregnancy goal text. Expanded ones, the stretches before, get the plain duration label
     * and the before-pregnancy text.
     */
    private void addPregnancySummaryTable(Document document, CycleEntry entry) {

        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);

        Phrase chunkOne = new Phrase(getString(R.string.title_pdf_medical_report), titleFont);
        Phrase chunkTwo = new Phrase(getString(R.string.pdf_export_date) + " ", bodyFont);
        chunkTwo.add(new Chunk(DateFormats.formatLocalizedDate(DateFormats.getDayStartMillis()), valueFont));

        PdfPCell cellOne = new PdfPCell(chunkOne);
        PdfPCell cellTwo = new PdfPCell(chunkTwo);
        cellOne.setBorder(Rectangle.NO_BORDER);
        cellTwo.setBorder(Rectangle.NO_BORDER);
        cellTwo.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cellOne);
        table.addCell(cellTwo);

        Phrase chunkThree = new Phrase();
        chunkThree.add(new Chunk((entry.isHighlighted() ? getString(R.string.cycle_duration) : getString(R.string.duration)) + ": ", bodyFont));
        chunkThree.add(new Chunk(DateFormats.formatLocalizedDate(entry.getStartTime()) + " - " + DateFormats.formatLocalizedDate(entry.getEndTime()), valueFont));
        Phrase chunkFour = new Phrase();
        chunkFour.add(new Chunk(getString(R.string.pdf_cycle_goal) + " ", bodyFont));
        chunkFour.add(new Chunk(entry.isHighlighted() ? getString(R.string.pdf_cycle_title_post_pregnancy) : getString(R.string.before_pregnancy), valueFont));

        PdfPCell cellThree = new PdfPCell(chunkThree);
        PdfPCell cellFour = new PdfPCell(chunkFour);
        cellThree.setBorder(Rectangle.NO_BORDER);
        cellFour.setBorder(Rectangle.NO_BORDER);
        cellFour.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cellThree);
        table.addCell(cellFour);

        try {
            document.add(table);
            document.add(Chunk.NEWLINE);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The third row shows entry.getLevel(), which buildPregnancyReports sets to the segment's
     * running count. The empty cell completes the row, since iText drops a table row that is only
     * partly filled.
     */
    private void addMonthlyPregnancyTable(Document document, CycleEntry entry) {

        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);

        Phrase chunkOne = new Phrase(getString(R.string.title_pdf_medical_report), titleFont);
        Phrase chunkTwo = new Phrase(getString(R.string.pdf_export_date) + " ", bodyFont);
        chunkTwo.add(new Chunk(DateFormats.formatLocalizedDate(DateFormats.getDayStartMillis()), valueFont));

        PdfPCell cellOne = new PdfPCell(chunkOne);
        PdfPCell cellTwo = new PdfPCell(chunkTwo);
        cellOne.setBorder(Rectangle.NO_BORDER);
        cellTwo.setBorder(Rectangle.NO_BORDER);
        cellTwo.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(cellOne);
        table.addCell(cellTwo);

        Phrase chunkThree = new Phrase();
        chunkThree.add(new Chunk(getString(R.string.month_duration) + ": ", bodyFont));
        chunkThree.add(new Chunk(DateFormats.formatLocalizedDate(entry.getStartTime()) + " - " + DateFormats.formatLocalizedDate(entry.getEndTime()), valueFont));

        Phrase chunkFour = new Phrase();
        chunkFour.add(new Chunk(getString(R.string.pdf_cycle_goal) + " ", bodyFont));
        chunkFour.add(new Chunk(getString(DisplayUtils.getPurposeTitleRes(entry.getPriority())), valueFont));

        PdfPCell cellThree = new PdfPCell(chunkThree);
        PdfPCell cellFour = new PdfPCell(chunkFour);

        cellThree.setBorder(Rectangle.NO_BORDER);
        cellFour.setBorder(Rectangle.NO_BORDER);

        cellFour.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

        table.addCell(cellThree);
        table.addCell(cellFour);

        Phrase chunkFive = new Phrase();
        chunkFive.add(new Chunk(getString(R.string.pregnancy_month) + ": ", bodyFont));
        chunkFive.add(new Chunk(String.valueOf(entry.getLevel()), valueFont));

        Phrase chunkSix = new Phrase("");

        PdfPCell cellFive = new PdfPCell(chunkFive);
        PdfPCell cellSix = new PdfPCell(chunkSix);

        cellFive.setBorder(Rectangle.NO_BORDER);
        cellSix.setBorder(Rectangle.NO_BORDER);

        cellSix.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

        table.addCell(cellFive);
        table.addCell(cellSix);

        try {
            document.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }



    //Symptom ids shown in the legend, in display order
    private List collectSymptomIds(int purpose, boolean pregnancy) {
        // The stored sequence comes first, then any default ids not already present are appended.
        // Outside pregnancy, id 6 is put at the front if missing; id 1 is always removed; and 35
        // becomes 71 then 72 in its slot. For example, [6, 35, 9] becomes [6, 71, 72, 9], because
        // 72 is inserted at the index first and 71 then pushes it right.
        List idSymptoms = symptomsSettings.getSymptomsSequence(purpose, pregnancy, false);

        // A null sequence is treated as an empty list, so the defaults still fill it.
        if (idSymptoms == null) {
            idSymptoms = new ArrayList();
        }

        List defaultSymptoms = symptomsSettings.getDefaultSymptoms(purpose, pregnancy, false);

        if (defaultSymptoms != null) {
            for (int i = 0; i < defaultSymptoms.size(); i++) {
                Integer symptom = (Integer) defaultSymptoms.get(i);
                if (!idSymptoms.contains(symptom)) {
                    idSymptoms.add(symptom);
                }
            }
        }

        if (!pregnancy && !idSymptoms.contains(6)) {
            idSymptoms.add(0, Integer.valueOf(6));
        }

        if (idSymptoms.contains(1)) {
            idSymptoms.remove(Integer.valueOf(1));
        }

        //Symptom 35 is replaced by 71 and 72 at the same position
        if (idSymptoms.contains(35)) {
            int index = idSymptoms.indexOf(35);
            idSymptoms.remove(Integer.valueOf(35));
            idSymptoms.add(index, Integer.valueOf(72));
            idSymptoms.add(index, Integer.valueOf(71));
        }

        return idSymptoms;
    }




    //PDF GENERATING METHODS
    private void openPdfWriter() {
        // mkdir creates only this one directory level. The file is named after the first period's
        // start and the last period's end, both formatted with the language code pt.
        if (!pdfDirectory.exists()) {
            pdfDirectory.mkdir();
        }

        CycleEntry start = (CycleEntry) reportPeriods.get(0);
        CycleEntry end = (CycleEntry) reportPeriods.get(reportPeriods.size() - 1);

        pdfPath += "Cycle" + "_" + DateFormats.formatDateForLanguage(start.getStartTime(), "pt") + "-" + DateFormats.formatDateForLanguage(end.getEndTime(), "pt") + ".pdf";

        // A new Document defaults to portrait A4, so the pages stay portrait until startNewPage
        // rotates them.
        document = new Document();

        //Margins: left right top bottom
        document.setMargins(20, 20, 15, 20);

        //Instance of Pdfwriter
        try {

            pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(pdfPath));

            Rectangle rectangle = document.getPageSize();

            pdfWriter.setBoxSize("cyclePage", rectangle);

            // The page event receives footerFont, which onCreate has already set by this point.
            ReportPageEvent event = new ReportPageEvent(this, footerFont);
            pdfWriter.setPageEvent(event);

            // Any failure above is caught and shown as a toast, and the document then stays
            // unopened; onCreate checks for exactly that.
            document.open();

        } catch (DocumentException e) {
            showToast(R.string.error_generating_pdf + " - " + e);
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            showToast(R.string.error_generating_pdf + " - " + e);
            e.printStackTrace();
        } catch (Exception e) {
            showToast(R.string.error_generating_pdf + " - " + e);
        }
    }

    /**
     * Writes the bitmap as lossless PNG to the shared chart file and returns that file whether or
     * not the write succeeded.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        try {
            FileOutputStream fos = new FileOutputStream(chartImageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chartImageFile;
    }

    /**
     * Draws the view onto a new bitmap of the given size, with the legend cache enabled only
     * around the draw; the caller recycles the bitmap.
     */
    public Bitmap captureView(View view, int height, int width) {
        legendView.setEnableCache(true);
        Bitmap bitmap = DisplayUtils.createBitmapSafe(width, height);
        view.draw(new Canvas(bitmap));
        legendView.setEnableCache(false);
        return bitmap;
    }

    /**
     * Closing the document writes out the PDF, so the file at the returned path is finished here;
     * the temporary chart image is then deleted.
     */
    @Override
    protected void onDestroy() {
        if (document != null) {
            document.close();
        }

        if (chartImageFile != null && chartImageFile.exists()) {
            chartImageFile.delete();
        }

        super.onDestroy();
    }

    /**
     * Component contract that extends the app-wide component with an inject method for this
     * activity.
     */
    interface ActivityInjector extends AppComponent {
        void inject(GenerateCycleReportPDFActivity activity);
    }
}
