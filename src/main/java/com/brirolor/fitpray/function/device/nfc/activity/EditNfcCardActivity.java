/*
 * Edits one NFC card's name and cover on the list returned by NfcActivity.getCardList. init picks
 * the card to edit, or makes a new one, and shows a grid of the covers. Picking a cover changes
 * the in-memory card at once. save checks the name, adds a new card to the list and writes the
 * whole list back, so nothing is stored before save succeeds.
 */
package com.brirolor.fitpray.function.device.nfc.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.device.bean.NfcCardBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑 NFC 卡片的名称和封面 (12 个封面). isAddCard 为 true 时是新生成的空白卡: 保存后加入列表并回到卡片列表;
 * 否则编辑列表中第 "value" 张卡片
 */
public class EditNfcCardActivity extends BaseActivity {

    /**
     * The cover indices run from 0 to 11, with one grid tile per index.
     */
    private static final int COVER_COUNT = 12;

    private boolean isAddCard;
    private List<NfcCardBean> cardList;
    private NfcCardBean card;
    private EditText nameEt;
    private ImageView coverImg;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        setTheme(AppConfig.getInstance().getSkinType() == 1 ? R.style.NoTitleTheme_Light : R.style.NoTitleTheme_Dark);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_nfc_card;
    }

    @Override
    protected void init() {
        isAddCard = getIntent().getBooleanExtra("isAddCard", false);
        cardList = NfcActivity.getCardList();
        int index = getIntent().getIntExtra("value", -1);
        // With 3 cards, a "value" of 3, or the -1 used when the extra is absent, falls through to
        // a new card. isAddCard is then forced true so that save appends that card.
        if (!isAddCard && index >= 0 && index < cardList.size()) {
            card = cardList.get(index);
        } else {
            isAddCard = true;
            card = new NfcCardBean(getString(R.string.nfc_card_default_name), 0);
        }

        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.nfc_card_edit_title, AppConfig.getInstance().getSkinType() == 0 ?
                -1 : ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);
        titleBar.setRightBtnText(R.string.text_save, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setRightCallback(v -> save());
        view.setBackgroundResource(AppConfig.getInstance().getSkinType() == 0 ? R.color.bg_page_main : R.color.bg_page_main_light);

        nameEt = findViewById(R.id.edit_nfc_card_name_et);
        nameEt.setText(card.getCardName());
        coverImg = findViewById(R.id.edit_nfc_card_cover_img);
        coverImg.setImageResource(card.getCoverImg());

        List<Integer> covers = new ArrayList<>();
        for (int i = 0; i < COVER_COUNT; i++) {
            covers.add(i);
        }
        // Each tile takes its small image from a throwaway NfcCardBean built with that index, so
        // the link from index to image lives only in NfcCardBean.
        BaseQuickAdapter<Integer, BaseViewHolder> coverAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_nfc_cover, covers) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                ((ImageView) helper.getView(R.id.item_nfc_cover_img)).setImageResource(new NfcCardBean(null, item).getCoverImgTiny());
            }
        };
        // The position equals the cover index because the grid lists 0 to 11 in order.
        coverAdapter.setOnItemClickListener((adapter, view, position) -> {
            card.setCover(position);
            coverImg.setImageResource(card.getCoverImg());
        });
        RecyclerView coverRecycler = findViewById(R.id.edit_nfc_card_cover_recycler);
        coverRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        coverRecycler.setAdapter(coverAdapter);
    }

    private void save() {
        String name = nameEt.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces is refused with a toast and
        // nothing is saved.
        if (TextUtils.isEmpty(name)) {
            ToastTool.showNormalShort(this, R.string.nfc_card_name_empty);
            return;
        }
        card.setCardName(name);
        if (isAddCard) {
            cardList.add(card);
        }
        // The whole list is written, so an edited card, which is an element of that list, is saved
        // in place at its index.
        SpUtils.saveJsonData(Constants.KEY_NFC_CARD_LIST, cardList);
        if (isAddCard) {
            // 生成卡片时列表页已关闭, 保存后重新打开
            showActivity(NfcActivity.class);
        }
        finish();
    }
}
