/*
 * Collects the user's nickname and avatar picture as one step of a navigation flow. The next
 * button turns away names shorter than four characters. Otherwise it navigates to the gender
 * destination with the name in a bundle under "userName". The text watcher only recolors that
 * button. Tapping either picture view opens a camera or gallery chooser. The chosen media is
 * handled by the onImageSelect override, which shows the picture, stores its cropped path in
 * shared preferences and asks UpdateInfoUtils to update the user info.
 */
package com.brirolor.fitpray.function.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BasePictureFragment;
import com.brirolor.fitpray.function.userinfo.update.UpdateInfoUtils;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.ChooserUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.ys.module.toast.ToastTool;

import java.util.List;

import me.panpf.sketch.SketchImageView;

public class IconNameFragment extends BasePictureFragment
{

    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.back_img)
    ImageView backImag;
    @BindView(R.id.user_name_et)
    EditText userNameEt;
    @BindView(R.id.shoot_img)
    SketchImageView shootImg;
    @BindView(R.id.user_info_avatar_img)
    SketchImageView userInfoAvatarImg;

    /**
     * Rebuilt on each accepted tap of the next button, so only the latest name is passed on.
     */
    private Bundle bundle;
    private String userName;

    @Override
    protected int setLayoutId()
    {
        return R.layout.fragment_icon_name;
    }

    @Override
    protected void init()
    {
        // Built once in init and captured by the click listener. Single-top keeps a second copy of
        // the destination from being stacked when it is already on top, and the four animations
        // slide screens in and out horizontally for forward and back moves.
        final NavOptions navOptions = new NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setEnterAnim(R.anim.common_slide_in_right)
                    .setExitAnim(R.anim.common_slide_out_left)
                    .setPopEnterAnim(R.anim.common_slide_in_left)
                    .setPopExitAnim(R.anim.common_slide_out_right).build();
        nextBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The check counts the characters of the raw text. "abc" (3) shows the too-short
                // toast and stops, while "abcd" (4) goes on.
                if (userNameEt.getText().toString().length() < 4)
                {
                    ToastTool.showNormalLong(getContext(), getString(R.string.text_nickname_too_short));
                    return;
                }
                bundle = new Bundle();
                userName = userNameEt.getText().toString();
                if (TextUtils.isEmpty(userName))
                {
                    ToastTool.showNormalShort(getActivity(), R.string.input_nickname_text);
                    return;
                }
                bundle.putString("userName", userName);
                // Looks up the NavController for the view with id icon_name_fragment in the
                // activity, then opens genderFragment with the bundle.
                Navigation.findNavController(getActivity(), R.id.icon_name_fragment).navigate(R.id.genderFragment, bundle, navOptions);
            }
        });

        backImag.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Finishing the activity leaves the whole flow instead of stepping back one
                // destination.
                getActivity().finish();
            }
        });

        userNameEt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // An empty field gets the shape_green3 background and any text gets shape_green19.
                // This only changes the look; the length rule is checked on click.
                if(TextUtils.isEmpty(s))
                    nextBtn.setBackgroundResource(R.drawable.shape_green3_corner45);
                else  nextBtn.setBackgroundResource(R.drawable.shape_green19_corner45);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    /**
     * Both picture views share one branch. Chooser position 0 runs camera() and 1 runs gallery();
     * any other position does nothing.
     */
    @OnClick({R.id.shoot_img, R.id.back_img, R.id.user_info_avatar_img})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.shoot_img:
            case R.id.user_info_avatar_img:
                ChooserUtils.creatDialogForPhoto(getActivity(), position -> {
                    switch (position)
                    {
                        case 0:
                            camera();
                            break;
                        case 1:
                            gallery();
                            break;
                    }
                });
                break;
            case R.id.back_img:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void onImageSelect(List<LocalMedia> result)
    {
        // Expects at least one item and uses only the first.
        LocalMedia media = result.get(0);
        // Circle-crops the image for display and caches both the source and the transformed image
        // on disk.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(media.getPath()).apply(options).into(userInfoAvatarImg);
        // The picture is displayed from getPath, but the stored value comes from getCutPath.
        SpUtils.saveData("key_user_head_path", media.getCutPath());
        // Triggers the user-info update as soon as a picture is chosen, before the next button is
        // pressed.
        UpdateInfoUtils.init().updateUserInfo();
    }
}
