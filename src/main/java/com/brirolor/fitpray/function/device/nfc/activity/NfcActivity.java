/*
 * Shows the saved NFC cards and starts the flow for adding one. The list is read again from
 * preferences on every resume, so changes saved by EditNfcCardActivity appear on return. Tapping a
 * card opens that screen with the card's position as "value". The add button hides the list and
 * runs GenerateBlankFragment in its container, and while that container is visible onResume leaves
 * the screen alone.
 */
package com.brirolor.fitpray.function.device.nfc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.device.NfcDescriptionActivity;
import com.brirolor.fitpray.function.device.bean.NfcCardBean;
import com.brirolor.fitpray.function.device.nfc.adapter.NfcCardAdapter;
import com.brirolor.fitpray.function.device.nfc.fragment.GenerateBlankFragment;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * NFC 卡片: 卡片列表 (保存在 key_nfc_card_list), 添加卡片 (生成空白卡, 之后编辑名称和封面), 点击卡片编辑, 右上角说明
 */
public class NfcActivity extends BaseActivity {

    private NfcCardAdapter adapter;
    private TextView emptyTv;
    private RecyclerView cardRecycler;
    private Button addBtn;
    private View generateContainer;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        setTheme(AppConfig.getInstance().getSkinType() == 1 ? R.style.NoTitleTheme_Light : R.style.NoTitleTheme_Dark);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nfc;
    }

    @Override
    protected void init() {
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.text_nfc_title, AppConfig.getInstance().getSkinType() == 0 ?
                -1 : ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);
        titleBar.setRightBtnText(R.string.nfc_description_text, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setRightCallback(v -> showActivity(NfcDescriptionActivity.class));
        view.setBackgroundResource(AppConfig.getInstance().getSkinType() == 0 ? R.color.bg_page_main : R.color.bg_page_main_light);

        emptyTv = findViewById(R.id.nfc_card_empty_tv);
        cardRecycler = findViewById(R.id.nfc_card_recycler);
        addBtn = findViewById(R.id.nfc_add_card_btn);
        generateContainer = findViewById(R.id.nfc_generate_container);

        adapter = new NfcCardAdapter(R.layout.item_nfc_card);
        // The position is passed as an index into the stored list, so it only matches while the
        // adapter holds that list in stored order.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, EditNfcCardActivity.class);
            intent.putExtra("value", position);
            startActivity(intent);
        });
        cardRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardRecycler.setAdapter(adapter);

        // 生成空白卡: 进度走完后由 GenerateBlankFragment 打开 EditNfcCardActivity 并关闭本页
        addBtn.setOnClickListener(v -> {
            addBtn.setVisibility(View.GONE);
            cardRecycler.setVisibility(View.GONE);
            emptyTv.setVisibility(View.GONE);
            generateContainer.setVisibility(View.VISIBLE);
            GenerateBlankFragment fragment = new GenerateBlankFragment();
            // commitNow runs the transaction at once, so the fragment is attached before
            // startGenerate is called on the next line.
            getSupportFragmentManager().beginTransaction().replace(R.id.nfc_generate_container, fragment).commitNow();
            fragment.startGenerate();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a blank card is being generated, the list views are hidden, and refreshing here
        // would show the list or the empty text again over the generation view.
        if (generateContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        // Exactly one of the empty text and the list is shown, depending on whether any card is
        // stored.
        List<NfcCardBean> cards = getCardList();
        adapter.setList(cards);
        emptyTv.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
        cardRecycler.setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 保存的卡片列表, 没有时为空列表
     */
    static List<NfcCardBean> getCardList() {
        // The method is static and package-private so that EditNfcCardActivity loads the same
        // stored list. A null result becomes a new empty list, so callers never check for null and
        // can add to what they get.
        List<NfcCardBean> list = SpUtils.getShareData(Constants.KEY_NFC_CARD_LIST,
                new TypeToken<List<NfcCardBean>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
