/*
 * Turns an inflated layout's resource id into the binding object for that layout, so code that
 * only knows a layout id still gets typed view access. Each case constructs a new binding over the
 * given root view. That binding's own constructor does the view lookup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hjg.hggfh.hgh.R;

import app.ui.databinding.ImageDetailBinding;
import app.ui.databinding.RankBinding;
import app.ui.databinding.SelectionDetailBinding;
import app.ui.databinding.SelectionMoreBinding;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.databinding.Fragment21Binding;
import flc.ast.databinding.Fragment22Binding;
import flc.ast.databinding.Fragment2Binding;

// Layout id -> binding class map, in place of the one the data-binding compiler generates.
public class DataBinderMapperImpl {

    /**
     * Returns a fresh binding on every call, so calling it twice for one view creates two objects.
     * A layout id not listed yields null, which the caller has to handle. The case labels need the
     * R.layout fields to be compile-time constants.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_head_image_detail:
                return new HeadImageDetailBinding(component, view);
            case R.layout.activity_image_detail:
                return new ImageDetailBinding(component, view);
            case R.layout.activity_image_edit:
                return new ImageEditorBinding(component, view);
            case R.layout.activity_main:
                return new ActivityMainBinding(component, view);
            case R.layout.activity_make_preview:
                return new MakePreviewBinding(component, view);
            // Names need not match. activity_more gives a TitleListBinding, and the two
            // fragment_tab layouts give the banner bindings.
            case R.layout.activity_more:
                return new TitleListBinding(component, view);
            case R.layout.activity_rank:
                return new RankBinding(component, view);
            case R.layout.activity_selection_detail:
                return new SelectionDetailBinding(component, view);
            case R.layout.activity_selection_more:
                return new SelectionMoreBinding(component, view);
            case R.layout.activity_setting:
                return new SettingBinding(component, view);
            // fragment_1 builds a HomeFragmentBinding; Fragment1Binding is abstract, with only a
            // protected constructor.
            case R.layout.fragment_1:
                return new HomeFragmentBinding(component, view);
            case R.layout.fragment_2:
                return new Fragment2Binding(component, view);
            case R.layout.fragment_21:
                return new Fragment21Binding(component, view);
            case R.layout.fragment_22:
                return new Fragment22Binding(component, view);
            case R.layout.fragment_tab1:
                return new BannerListBinding(component, view);
            case R.layout.fragment_tab_other:
                return new BannerRecyclerBinding(component, view);
            case R.layout.item_frg21:
                return new ItemFrg21Binding(component, view);
            case R.layout.item_frg22:
                return new ItemFrg22Binding(component, view);
            case R.layout.item_frg2_lovers:
                return new ItemFrg2LoversBinding(component, view);
            case R.layout.item_rank:
                return new ItemRankBinding(component, view);
            // item_sp_image builds an ItemImageBinding; ItemSpImageBinding is abstract and cannot
            // be created here.
            case R.layout.item_sp_image:
                return new ItemImageBinding(component, view);
            case R.layout.item_tuya:
                return new ItemTuyaBinding(component, view);
            default:
                return null;
        }
    }
}
