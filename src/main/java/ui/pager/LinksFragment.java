/*
 * Builds a screen of six icon cards that open web pages inside the app. onCreateView inflates the
 * IconGridBinding layout, loads a fallback image into each icon view, and binds six clickable
 * layouts to click handlers. Each handler pairs a fixed web address with a localized title looked
 * up through StringIds and passes both to openWebUrl, which starts WebUrlViewActivity. The
 * fragment keeps no fields, so every click builds a fresh intent from scratch.
 */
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
import app.common.ImageLoader;

/**
 * Fragment for displaying links to external pages.
 */
public class LinksFragment extends BaseFragment {
    
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the root detached, because the fragment framework attaches the view
        // returned below and it must not already have a parent.
        IconGridBinding binding = IconGridBinding.inflate(
                inflater, container, false);
        
        // Each icon view is paired with the ActivityComponentBuilder image field that carries the
        // same number.
        ImageLoader.loadFallbackImage(binding.icon5, ActivityComponentBuilder.icon5Image);
        ImageLoader.loadFallbackImage(binding.icon2, ActivityComponentBuilder.icon2Image);
        ImageLoader.loadFallbackImage(binding.icon3, ActivityComponentBuilder.icon3Image);
        ImageLoader.loadFallbackImage(binding.icon1, ActivityComponentBuilder.icon1Image);
        ImageLoader.loadFallbackImage(binding.icon6, ActivityComponentBuilder.icon6Image);
        ImageLoader.loadFallbackImage(binding.icon4, ActivityComponentBuilder.icon4Image);
        
        // This mapping is the only link between a card in the layout and the page it opens; for
        // example, leftLayout opens the baby names page.
        binding.leftLayout.setOnClickListener(this::openBabyNamesPage);
        binding.sLayout2Card3.setOnClickListener(this::openWeightGainPage);
        binding.leftMiddleLayout.setOnClickListener(this::openPregnancyCalculatorPage);
        binding.rightLayout.setOnClickListener(this::openFetalWeightTablePage);
        binding.sLayout2Card2.setOnClickListener(this::openCategoryPage);
        binding.sLayout2Card1.setOnClickListener(this::openHospitalBagPage);
        
        return binding.getRoot();
    }
    
    /**
     * The clicked View is ignored, and only the fixed address and title decide which page opens.
     */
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
     * WebUrlViewActivity.createIntent builds the intent from the context, the address and the title,
     * and the intent is then started.
     */
    private void openWebUrl(String url, String title) {
        // requireContext throws IllegalStateException if the fragment is detached; the getString
        // calls in the handlers need an attached fragment as well.
        startActivity(WebUrlViewActivity.createIntent(requireContext(), url, title));
    }
    
    
}
