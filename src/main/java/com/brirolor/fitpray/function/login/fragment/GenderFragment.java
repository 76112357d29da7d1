/*
 * Asks the user to pick a gender from two checkboxes that behave as a single choice. It then
 * forwards the nickname it received together with a numeric sex code to the birthday step. The
 * next button proceeds only after getGender has recorded a selection; otherwise it shows a prompt
 * and stays on this step.
 */
package com.brirolor.fitpray.function.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.ys.module.toast.ToastTool;

public class GenderFragment extends BaseFragment {
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.man_rb)
    CheckBox manRb;
    @BindView(R.id.woman_rb)
    CheckBox womanRb;
    @BindView(R.id.man_ll)
    LinearLayout manll;
    @BindView(R.id.woman_ll)
    LinearLayout womanll;


    private Bundle bundle;
    private String nickName;

    /**
     * Stays 0 until getGender sets 1 for man or 2 for woman.
     */
    private int sex = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_gender;
    }

    @Override
    protected void init() {
        back_img.setOnClickListener(
                (view) -> Navigation.findNavController(view).navigateUp()

        );

        nickName = getArguments().getString("userName");

        // Tapping a row clears the other box and toggles its own, so at most one box is ever
        // checked. Tapping the same row twice leaves neither checked.
        manll.setOnClickListener((view ->{
            if (womanRb.isChecked()) {
                womanRb.setChecked(false);
            }
            manRb.setChecked(!manRb.isChecked());
        }));

        womanll.setOnClickListener((view -> {
            if (manRb.isChecked()) {
                manRb.setChecked(false);
            }
            womanRb.setChecked(!womanRb.isChecked());
        }));

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getGender both validates the selection and sets sex, so it must run before sex
                // is written into the bundle.
                if (getGender()) {

                    NavOptions options = new NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setEnterAnim(R.anim.common_slide_in_right)
                            .setExitAnim(R.anim.common_slide_out_left)
                            .setPopEnterAnim(R.anim.common_slide_in_left)
                            .setPopExitAnim(R.anim.common_slide_out_right)
                            .build();


                    bundle = new Bundle();

                    // The code is sent as a string, "1" or "2", and later steps parse it back to
                    // an integer.
                    bundle.putString("sex", String.valueOf(sex));

                    bundle.putString("userName", nickName);

                    Navigation.findNavController(getActivity(), R.id.gender_fragment).navigate(R.id.birthdayFragment, bundle, options);

                }
            }
        });

    }

    /**
     * The man box is checked first, but the row listeners never leave both boxes checked, so the
     * order does not change the result.
     */
    private boolean getGender(){
        if (manRb.isChecked()) {
            sex = 1;
            return true;
        }else if (womanRb.isChecked()) {
            sex = 2;
            return true;
        }else {
            ToastTool.showNormalShort(getActivity(), R.string.pls_select_sex);
            return false;
        }
    }

}
