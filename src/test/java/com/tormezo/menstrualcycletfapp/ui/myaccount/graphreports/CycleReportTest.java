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

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.tormezo.menstrualcycletfapp.Injector;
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
        RxJavaPlugins.reset();
    }

    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return controller;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(texts(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    @Test
    public void reportListsEachCycleAndWritesItsPdf() throws Exception {
        long[] starts = GraphActivityTest.loggedCycles();
        GraphsAndReportsActivity menu = Robolectric.buildActivity(GraphsAndReportsActivity.class).setup().get();
        DaySelectorsBinding menuBinding = DataBindingUtil.getBinding(((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0));
        menuBinding.messageSelector.performClick();
        CycleReportActivity report = follow(menu, CycleReportActivity.class).get();
        CycleGraphsBinding reportBinding = DataBindingUtil.getBinding(((ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0));

        // Newest first: the current cycle, then the closed 28-day one, each with its dates and length
        ViewGroup rows = reportBinding.cycleDurationList;
        assertEquals(2, rows.getChildCount());
        String closed = texts(rows.getChildAt(1));
        System.out.println("ROWS " + texts(rows.getChildAt(0)) + " // " + closed);
        assertTrue(closed, closed.contains(DateFormats.formatDateWithOptionalYear(starts[0])));
        assertTrue(closed, closed.contains(DateFormats.formatDateWithOptionalYear(starts[1] - GraphActivityTest.DAY)));
        assertTrue(closed, closed.contains("28"));

        // The row's download icon writes the PDF of that cycle
        CycleReportItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(1));
        row.iconImage.performClick();
        ActivityController<GenerateCycleReportPDFActivity> pdf = follow(report, GenerateCycleReportPDFActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        assertTrue(pdf.get().isFinishing());
        String path = shadowOf(pdf.get()).getResultIntent().getStringExtra(GenerateCycleReportPDFActivity.EXTRA_RESULT_PDF_PATH);
        pdf.pause().stop().destroy();
        PdfReader reader = new PdfReader(path);
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        System.out.println("PDF " + path + "\n" + text);
    }
}
