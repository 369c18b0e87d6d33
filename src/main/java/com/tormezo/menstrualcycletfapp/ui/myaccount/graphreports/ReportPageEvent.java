/*
 * Decorates every page of an iText PDF report. The constructor prepares a logo image and a text
 * font from app resources. iText calls onEndPage as each page is finished, and it stamps the logo
 * near the top and a website line at the bottom right. Both positions come from the page box the
 * writer holds under the name "cyclePage", which must be registered on the writer before pages
 * end. Failures while loading the logo or font, or while drawing, are caught, so they do not stop
 * document generation.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.itextpdf.text.io.StreamUtil;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.tormezo.paula.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ReportPageEvent extends PdfPageEventHelper {

    private Font textFont;
    private Font footerFont;
    private Image logoImage;
    private String appName;

    public ReportPageEvent(Context context, Font footerFont) {

        appName = context.getString(R.string.app_name);
        this.footerFont = footerFont;

        // A null drawable leaves logoImage null, which makes onEndPage skip the logo.
        Drawable myDrawable = ContextCompat.getDrawable(context, com.tormezo.paula.R.drawable.ic_app_pdf);

        if (myDrawable != null) {
            Bitmap myLogo = ((BitmapDrawable) myDrawable).getBitmap();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Image.getInstance needs encoded image bytes, so the bitmap is written into memory as
            // JPEG at quality 100.
            myLogo.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            byte[] byteArray = stream.toByteArray();

            try {
                logoImage = Image.getInstance(byteArray);
                // Scaled to fit within 40 by 40 points, keeping its aspect ratio.
                logoImage.scaleToFit(50 * 0.8f, 50 * 0.8f);
            } catch (BadElementException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {

            // The font bytes come from the asset whose path is the app_font string, embedded with
            // Identity-H encoding; the name's .ttf extension only tells iText to treat the bytes
            // as TrueType.
            BaseFont baseFont = BaseFont.createFont(
                    "YourFont.ttf",
                    BaseFont.IDENTITY_H,
                    true, // embed
                    false, // cached
                    StreamUtil.inputStreamToArray(context.getAssets().open(context.getString(com.tormezo.paula.R.string.app_font))),
                    null
            );

            textFont = new Font(baseFont, 12, Font.NORMAL, new BaseColor(23, 23, 23));
        } catch (DocumentException | IOException e) {
            // On any load failure the font falls back to Helvetica at the same size and color.
            textFont = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL, new BaseColor(23, 23, 23));
        }
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // logo centered at the top, website at the bottom right of every page

        Rectangle itemPageRectangle = writer.getBoxSize("cyclePage");

        if (logoImage != null) {
            try {
                PdfContentByte canvas = writer.getDirectContent();
                // The logo's left edge is 30 points left of the page's horizontal center and its
                // bottom 57 points below the page top; the same Image object is repositioned on
                // every page.
                logoImage.setAbsolutePosition((itemPageRectangle.getLeft() + itemPageRectangle.getRight()) / 2 - 30, itemPageRectangle.getTop() - 57);
                canvas.addImage(logoImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Right-aligned 20 points in from the right edge and 15 points above the bottom,
            // unrotated; any exception here is ignored so the page still completes.
            ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_RIGHT, new Phrase("www.cycleapp.example", footerFont),
                    itemPageRectangle.getRight() - 20, itemPageRectangle.getBottom() + 15, 0);
        } catch (Exception e) {
        }
    }
}
