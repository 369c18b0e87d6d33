/*
 * Robolectric test of the graphs and reports menu. Cycle start days come from
 * GraphActivityTest.loggedCycles, with starts[1] the later start. From the menu it opens the
 * cycle-duration graph and the cycle report and checks the row count and the older row's text. It
 * then taps that row's download icon, lets the PDF activity run, reads the file with iText and
 * hands the result back to the report to check the share chooser. The follow, binding and texts
 * helpers support these steps, and reset clears RxJava plugin hooks after each test.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphActivityTest;

import app.common.DateFormats;
import app.databinding.CycleGraphsBinding;
import app.databinding.CycleReportItemBinding;
import app.databinding.DaySelectorsBinding;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CycleReportTest {

    @After
    public void reset() {
        // Clears any scheduler handlers installed during a test, so they don't reach the next one.
        RxJavaPlugins.reset();
    }

    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Takes the next intent the source activity started, checks its class, builds that
        // activity from it and gives the main looper one second for delayed work.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return controller;
    }

    private static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Concatenates every TextView's text depth first with a trailing bar: a row holding A, B and C
     * gives "A|B|C|". Views that are neither text nor groups add nothing, and a TextView's own
     * children are not visited.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    @Test
    public void graphsAndReportListEachCycleAndThePdfHoldsItsDates() throws Exception {
        long[] starts = GraphActivityTest.loggedCycles();
        // The first cycle closes the day before the second one starts.
        long closedEnd = starts[1] - GraphActivityTest.DAY;
        GraphsAndReportsActivity menu = Robolectric.buildActivity(GraphsAndReportsActivity.class).setup().get();
        DaySelectorsBinding menuBinding = binding(menu);

        menuBinding.nameSelector.performClick();
        CycleGraphsBinding durations = binding(follow(menu, CycleDurationGraphActivity.class).get());
        assertEquals(2, durations.cycleDurationList.getChildCount());

        // The report lists the cycles newest first, each with its start, end and length
        menuBinding.messageSelector.performClick();
        CycleReportActivity report = follow(menu, CycleReportActivity.class).get();
        ViewGroup rows = ((CycleGraphsBinding) binding(report)).cycleDurationList;
        assertEquals(2, rows.getChildCount());
        // The list is newest first, so index 1 is the older cycle; its text reads the cycle_number
        // string formatted with 28, then the end date, then the start date.
        assertEquals(report.getString(com.tormezo.paula.R.string.cycle_number, 28) + "|"
                + DateFormats.formatDateWithOptionalYear(closedEnd) + "|"
                + DateFormats.formatDateWithOptionalYear(starts[0]) + "|", texts(rows.getChildAt(1)));

        // Its download icon writes the PDF of that cycle into the app's storage, then shares it
        ((CycleReportItemBinding) DataBindingUtil.getBinding(rows.getChildAt(1))).iconImage.performClick();
        // peek leaves the request queued, so follow can still take it; the request is kept to
        // deliver the result later.
        Intent request = shadowOf(report).peekNextStartedActivityForResult().intent;
        ActivityController<GenerateCycleReportPDFActivity> pdf = follow(report, GenerateCycleReportPDFActivity.class);
        // Ten seconds of looper time lets the PDF be written and the activity finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertTrue(pdf.get().isFinishing());
        Intent result = shadowOf(pdf.get()).getResultIntent();
        pdf.pause().stop().destroy();

        PdfReader reader = new PdfReader(result.getStringExtra(GenerateCycleReportPDFActivity.EXTRA_RESULT_PDF_PATH));
        // The last page must show the cycle as start - end in the localized date format.
        String text = PdfTextExtractor.getTextFromPage(reader, reader.getNumberOfPages());
        assertTrue(text, text.contains(DateFormats.formatLocalizedDate(starts[0]) + " - " + DateFormats.formatLocalizedDate(closedEnd)));

        // Returning RESULT_OK with the path makes the report start a chooser that wraps an
        // application/pdf intent.
        shadowOf(report).receiveResult(request, Activity.RESULT_OK, result);
        Intent share = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("application/pdf", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
