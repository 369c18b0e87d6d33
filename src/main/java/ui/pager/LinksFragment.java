package ui.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.IconGridBinding;
import com.tormezo.pregnancytracker.ActivityComponentBuilder;
import com.tormezo.pregnancytracker.StringIds;
import com.tormezo.pregnancytracker.ui.BaseFragment;
import com.tormezo.pregnancytracker.ui.WebUrlViewActivity;
import app.util.ImageLoader;

/**
 * Fragment for displaying links to external pages.
 */
public class LinksFragment extends BaseFragment {
    
    /**
     * Every icon is loaded from a static ActivityComponentBuilder field. Each clickable row or
     * card then opens one fixed web page, titled with its StringIds string.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IconGridBinding binding = IconGridBinding.inflate(
                inflater, container, false);
        
        ImageLoader.loadResourceImage(binding.icon5, ActivityComponentBuilder.icon5Image);
        ImageLoader.loadResourceImage(binding.icon2, ActivityComponentBuilder.icon2Image);
        ImageLoader.loadResourceImage(binding.icon3, ActivityComponentBuilder.icon3Image);
        ImageLoader.loadResourceImage(binding.icon1, ActivityComponentBuilder.icon1Image);
        ImageLoader.loadResourceImage(binding.icon6, ActivityComponentBuilder.icon6Image);
        ImageLoader.loadResourceImage(binding.icon4, ActivityComponentBuilder.icon4Image);
        
        // Row and card names do not follow the icon numbering. The handler name is what identifies
        // the page each one opens.
        binding.row1.setOnClickListener(this::openBabyNamesPage);
        binding.card3.setOnClickListener(this::openWeightGainPage);
        binding.row2.setOnClickListener(this::openPregnancyCalculatorPage);
        binding.row3.setOnClickListener(this::openFetalWeightTablePage);
        binding.card2.setOnClickListener(this::openCategoryPage);
        binding.card1.setOnClickListener(this::openHospitalBagPage);
        
        return binding.getRoot();
    }
    
    private void openBabyNamesPage(View view) {
        openWebUrl("https://www.pregnancy-content.example/conteudo/nomes-de-bebe/",
                getString(StringIds.babyNamesTitle));
    }
    
    private void openWeightGainPage(View view) {
        openWebUrl("https://www.pregnancy-content.example/conteudo/ganho-de-peso-na-gravidez/",
                getString(StringIds.weightGainTitle));
    }
    
    private void openPregnancyCalculatorPage(View view) {
        openWebUrl("https://www.pregnancy-content.example/conteudo/calculadora-de-gravidez/",
                getString(StringIds.pregnancyCalculatorTitle));
    }
    
    private void openFetalWeightTablePage(View view) {
        openWebUrl("https://www.pregnancy-content.example/conteudo/tabela-referencia-tamanho-peso-feto-gravidez/",
                getString(StringIds.fetalWeightTableTitle));
    }
    
    private void openCategoryPage(View view) {
        openWebUrl("https://www.pregnancy-content.example/conteudo/categoria/gravidez-semana-a-semana/",
                getString(StringIds.categoryTitle));
    }
    
    private void openHospitalBagPage(View view) {
        openWebUrl("https://www.pregnancy-content.example/conteudo/o-que-levar-na-mala-da-maternidade-bebe/",
                getString(StringIds.hospitalBagTitle));
    }
    
    /**
     * WebUrlViewActivity.createIntent builds the intent from B(), the address and the title, and
     * W1 is then given that intent.
     */
    private void openWebUrl(String url, String title) {
        W1(WebUrlViewActivity.createIntent(B(), url, title));
    }
    
    
}
