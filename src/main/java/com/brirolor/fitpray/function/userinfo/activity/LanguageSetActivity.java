/*
 * Shows the languages from Utils.getLanguageLsit as a single-choice list and pre-selects the saved
 * language, or the system language when none is saved. A tap saves the language tag and its
 * country under the two preference keys, applies the tag as the app locale through
 * AppCompatDelegate, and closes the screen.
 */
package com.brirolor.fitpray.function.userinfo.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.device.bean.LanguageDTO;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 应用语言: 选中后保存到 "locale_language" / "locale_country" 并切换应用的语言
 */
public class LanguageSetActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_language_set;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.bg_page_main_light);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.text_language, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.trans);
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        List<LanguageDTO> dtoList = Utils.getLanguageLsit(this);
        List<String> names = new ArrayList<>();
        // The current entry is the saved language, else the system language, as on the profile page.
        String current = SpUtils.getString("locale_language", "");
        if (current == null || current.isEmpty()) {
            current = PhoneDeviceUtil.getSystemLanguage();
        }
        // Stays at -1 when no entry matches, and then nothing is pre-checked. If two entries share
        // a language, the later one wins.
        int checked = -1;
        for (int i = 0; i < dtoList.size(); i++) {
            names.add(dtoList.get(i).getName());
            // This is an exact string match, so the saved value must be in the same form that
            // getLanguage returns.
            if (dtoList.get(i).getLanguage().equals(current)) {
                checked = i;
            }
        }
        ListView listView = findViewById(R.id.language_set_lv);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // List positions equal indexes into dtoList, and the click handler relies on this.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        listView.setOnItemClickListener((parent, v, position, id) -> {
            String language = dtoList.get(position).getLanguage();
            SpUtils.saveString("locale_language", language);
            // The country is parsed from the tag. A tag without a region, such as "en", saves an
            // empty country.
            SpUtils.saveString("locale_country", Locale.forLanguageTag(language).getCountry());
            // This sets the locale for the whole app, which can recreate open activities. The
            // preferences are written first, so they are already stored when that happens.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));
            finish();
        });
    }
}
