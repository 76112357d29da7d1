/*
 * Lets the user pick a body weight on a RulerWheel, in kilograms or pounds, as one step of a
 * navigation flow. init reads userName, sex and birthday from the arguments, fills the two value
 * lists and loads the kilogram list first. The wheel's change callback and weightValue both write
 * the current value into a shared bundle under "weight". The next button adds the carried fields
 * and the unit code, then navigates to the height destination; back_tv navigates up.
 */
package com.brirolor.fitpray.function.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.view.RulerWheel;

import java.util.ArrayList;
import java.util.List;

public class WeightFragment extends BaseFragment
{
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.weight_tv)
    TextView weightTv;
    @BindView(R.id.weight_unit_tv)
    TextView weightUnitTv;
    @BindView(R.id.unit_lb_tv)
    TextView unitLBTv;
    @BindView(R.id.unit_kg_tv)
    TextView unitKGTv;
    @BindView(R.id.select_weight_ruler_view)
    RulerWheel selectWeightRulerView;

    /**
     * Unit code: 1 means kilograms and 2 means pounds. It is passed on under the key
     * "institution".
     */
    private int unitLBorKG = 1;
    private String userName, sex, birthday;
    /**
     * One bundle lives for the whole fragment, so "weight" keeps whatever was last written,
     * whether by a unit switch or a wheel change.
     */
    private Bundle bundle;
    /**
     * Weight labels as strings, indexed by the wheel's position.
     */
    private List<String> lbWeights = new ArrayList<>();
    private List<String> kgWeights = new ArrayList<>();

    @Override
    protected int setLayoutId()
    {
        return R.layout.fragment_weight;
    }

    @Override
    protected void init()
    {
        bundle = new Bundle();
        // These values are only forwarded, never shown or checked. A missing key yields null.
        userName = getArguments().getString("userName");
        sex = getArguments().getString("sex");
        birthday = getArguments().getString("birthday");
        // Pounds run from 66 to 440 inclusive, which gives 375 entries. Kilograms run from 30 to
        // 200, which gives 171. Index 0 is therefore 66 lb or 30 kg.
        for (int i = 66; i <= 440; i++)
            lbWeights.add(i + "");
        for (int i = 30; i <= 200; i++)
            kgWeights.add(i + "");
        // Runs before the scroll listener is set, so an initial weight is shown and stored even if
        // the user never scrolls.
        weightValue(unitLBorKG);
        if (unitLBorKG == 1)
            weightUnitTv.setText("KG");
        else weightUnitTv.setText("LB");
        selectWeightRulerView.setScrollingListener(new RulerWheel.OnWheelScrollListener()
        {
            @Override
            public void onScrollingStarted(RulerWheel wheel)
            {

            }

            @Override
            public void onScrollingFinished(RulerWheel wheel)
            {

            }

            @Override
            public void onChanged(RulerWheel wheel, Object oldValue, Object newValue)
            {
                // The string form of newValue is both displayed and stored as the weight.
                weightTv.setText(newValue.toString());
                bundle.putString("weight", newValue.toString());
            }
        });
        backTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Steps back one destination in the flow instead of finishing the activity.
                Navigation.findNavController(view).navigateUp();
            }
        });
    }


    @OnClick({R.id.unit_lb_tv, R.id.unit_kg_tv, R.id.next_btn})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.unit_lb_tv:
                // Updates the code, the highlighted unit button and the unit label, then reloads
                // the wheel with the matching list.
                unitLBorKG = 2;
                unitLBTv.setBackgroundResource(R.drawable.shape_green19_corner45);
                unitKGTv.setBackgroundResource(R.drawable.shape_gray_corner45);
                weightUnitTv.setText("LB");
                weightValue(unitLBorKG);
                break;
            case R.id.unit_kg_tv:
                unitLBorKG = 1;
                unitLBTv.setBackgroundResource(R.drawable.shape_gray_corner45);
                unitKGTv.setBackgroundResource(R.drawable.shape_green19_corner45);
                weightUnitTv.setText("KG");
                weightValue(unitLBorKG);
                break;
            case R.id.next_btn:
                NavOptions navOptions = new NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setEnterAnim(R.anim.common_slide_in_right)
                        .setExitAnim(R.anim.common_slide_out_left)
                        .setPopEnterAnim(R.anim.common_slide_in_left)
                        .setPopExitAnim(R.anim.common_slide_out_right).build();
                bundle.putString("userName", userName);
                bundle.putString("sex", sex);
                bundle.putString("birthday", birthday);
                // The unit code travels as an int, alongside the string fields and the weight
                // already in the bundle.
                bundle.putInt("institution", unitLBorKG);
                // Uses the controller of the view with id weight_fragment to open heightFragment,
                // with single-top and slide animations.
                Navigation.findNavController(getActivity(), R.id.weight_fragment).navigate(R.id.heightFragment, bundle, navOptions);
                break;
        }
    }

    /**
     * Gives the wheel the list for the code (1 means kilograms, any other value pounds), then
     * reads the wheel's current index to look up the label. For example, index 40 shows "70" in kg
     * or "106" in lb.
     */
    private void weightValue(int unitLBorKG)
    {
        if (unitLBorKG == 1)
        {
            selectWeightRulerView.setData(kgWeights);
            int value = selectWeightRulerView.getValue();
            weightTv.setText(String.valueOf(kgWeights.get(value)));
            bundle.putString("weight", String.valueOf(kgWeights.get(value)));
        } else
        {
            selectWeightRulerView.setData(lbWeights);
            int value = selectWeightRulerView.getValue();
            weightTv.setText(String.valueOf(lbWeights.get(value)));
            bundle.putString("weight", String.valueOf(lbWeights.get(value)));
        }
    }
}
