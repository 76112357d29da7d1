/*
 * Maps each EventReminderType to the localized label and resources that style a reminder: a
 * rounded background shape, a large background picture, a plain and an enabled icon, and a switch
 * drawable. Every method is an independent switch over the eleven types named in its cases, with
 * no shared state. A new enum constant therefore needs a case in each method, or that method
 * returns its default. Passing null throws NullPointerException from the switch itself.
 */
package com.brirolor.fitpray.function.device.utils;

import android.content.Context;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.enums.EventReminderType;

public class EventReminderUtils {
    /**
     * Resolves the label through the given context, so the text follows that context's locale.
     * SPORTS uses the general sport title string rather than a reminder-specific one.
     */
    public static String getTypeStr(Context context, EventReminderType type){
        // Stays empty for any constant without a case, so callers get "" rather than null.
        String typeStr = "";
        switch (type){
            case TAKE_MEDICINE:
                typeStr = context.getString(R.string.text_take_medicine);
                break;
            case READ:
                typeStr = context.getString(R.string.text_read);
                break;
            case TRAVEL:
                typeStr = context.getString(R.string.text_travel);
                break;
            case SPORTS:
                typeStr = context.getString(R.string.sport_title);
                break;
            case SLEEP:
                typeStr = context.getString(R.string.text_sleep);
                break;
            case LEARNING:
                typeStr = context.getString(R.string.text_learning);
                break;
            case CALL:
                typeStr = context.getString(R.string.text_call);
                break;
            case EAT_BREAKFAST:
                typeStr = context.getString(R.string.text_eat_breakfast);
                break;
            case NECK_EXERCISE:
                typeStr = context.getString(R.string.text_neck_exercise);
                break;
            case MEDITATION:
                typeStr = context.getString(R.string.text_meditation);
                break;
            case EAT_VEGETABLE:
                typeStr = context.getString(R.string.text_eat_vegetable);
                break;
        }
        return typeStr;
    }

    /**
     * Gives each type a rounded shape drawable id. LEARNING and EAT_BREAKFAST share the green
     * shape, and each other type has its own.
     */
    public static int getTypeBgDrawable(EventReminderType type){
        // 0 is returned for an unmatched constant, and 0 is not a valid resource id, so setting it
        // as a background would fail or show nothing.
        int drawableId = 0;
        switch (type){
            case TAKE_MEDICINE:
                drawableId = R.drawable.shape_cyan5_corner16;
                break;
            case READ:
                drawableId = R.drawable.shape_blue13_corner16;
                break;
            case TRAVEL:
                drawableId = R.drawable.shape_cyan6_corner16;
                break;
            case SPORTS:
                drawableId = R.drawable.shape_yellow5_corner16;
                break;
            case SLEEP:
                drawableId = R.drawable.shape_purple7_corner16;
                break;
            // Fall-through: LEARNING has no statements, so it takes the EAT_BREAKFAST shape.
            case LEARNING:
            case EAT_BREAKFAST:
                drawableId = R.drawable.shape_green15_corner16;
                break;
            case CALL:
                drawableId = R.drawable.shape_purple8_corner16;
                break;
            case NECK_EXERCISE:
                drawableId = R.drawable.shape_brown5_corner16;
                break;
            case MEDITATION:
                drawableId = R.drawable.shape_purple9_corner16;
                break;
            case EAT_VEGETABLE:
                drawableId = R.drawable.shape_red11_corner16;
                break;
        }
        return drawableId;
    }

    /**
     * Chooses among five background pictures. Five types share bg_event_reminder_2 and three share
     * bg_event_reminder_1, while READ, SPORTS and SLEEP each have their own.
     */
    public static int getTypeBgImg(EventReminderType type){
        int drawableId = 0;
        switch (type){
            // These five cases fall through to one assignment; moving a type to another picture
            // means taking it out of this group.
            case TAKE_MEDICINE:
            case TRAVEL:
            case CALL:
            case NECK_EXERCISE:
            case EAT_VEGETABLE:
                drawableId = R.mipmap.bg_event_reminder_2;
                break;
            case READ:
                drawableId = R.mipmap.bg_event_reminder_read;
                break;
            case SPORTS:
                drawableId = R.mipmap.bg_event_reminder_sports;
                break;
            case SLEEP:
                drawableId = R.mipmap.bg_event_reminder_sleep;
                break;
            // LEARNING, EAT_BREAKFAST and MEDITATION share the first background picture.
            case LEARNING:
            case EAT_BREAKFAST:
            case MEDITATION:
                drawableId = R.mipmap.bg_event_reminder_1;
                break;
        }
        return drawableId;
    }

    /**
     * Gives each type its own icon from the "enabled" set. getTypeImg returns the plain icon for
     * the same type, so the two must be kept in step when a type is added or renamed.
     */
    public static int getEnabledTypeImg(EventReminderType type){
        int drawableId = 0;
        switch (type){
            case TAKE_MEDICINE:
                drawableId = R.mipmap.img_event_reminder_medicine_enabled;
                break;
            case READ:
                drawableId = R.mipmap.img_event_reminder_read_enabled;
                break;
            case TRAVEL:
                drawableId = R.mipmap.img_event_reminder_travel_enabled;
                break;
            case SPORTS:
                drawableId = R.mipmap.img_event_reminder_sports_enabled;
                break;
            case SLEEP:
                drawableId = R.mipmap.img_event_reminder_sleep_enabled;
                break;
            case LEARNING:
                drawableId = R.mipmap.img_event_reminder_learning_enabled;
                break;
            case CALL:
                drawableId = R.mipmap.img_event_reminder_call_enabled;
                break;
            case EAT_BREAKFAST:
                drawableId = R.mipmap.img_event_reminder_breakfast_enabled;
                break;
            case NECK_EXERCISE:
                drawableId = R.mipmap.img_event_reminder_neck_exercise_enabled;
                break;
            case MEDITATION:
                drawableId = R.mipmap.img_event_reminder_meditation_enabled;
                break;
            case EAT_VEGETABLE:
                drawableId = R.mipmap.img_event_reminder_eat_vegetable_enabled;
                break;
        }
        return drawableId;
    }

    /**
     * Gives each type its plain icon, the counterpart of getEnabledTypeImg. An unmatched constant
     * yields 0, like every method here.
     */
    public static int getTypeImg(EventReminderType type){
        int drawableId = 0;
        switch (type){
            case TAKE_MEDICINE:
                drawableId = R.mipmap.img_event_reminder_medicine;
                break;
            case READ:
                drawableId = R.mipmap.img_event_reminder_read;
                break;
            case TRAVEL:
                drawableId = R.mipmap.img_event_reminder_travel;
                break;
            case SPORTS:
                drawableId = R.mipmap.img_event_reminder_sports;
                break;
            case SLEEP:
                drawableId = R.mipmap.img_event_reminder_sleep;
                break;
            case LEARNING:
                drawableId = R.mipmap.img_event_reminder_learning;
                break;
            case CALL:
                drawableId = R.mipmap.img_event_reminder_call;
                break;
            case EAT_BREAKFAST:
                drawableId = R.mipmap.img_event_reminder_breakfast;
                break;
            case NECK_EXERCISE:
                drawableId = R.mipmap.img_event_reminder_neck_exercise;
                break;
            case MEDITATION:
                drawableId = R.mipmap.img_event_reminder_meditation;
                break;
            case EAT_VEGETABLE:
                drawableId = R.mipmap.img_event_reminder_eat_vegetable;
                break;
        }
        return drawableId;
    }

    /**
     * Gives each type its own switch drawable, so the switch styling follows the reminder type. As
     * elsewhere, an unmatched constant yields 0.
     */
    public static int getTypeCbBg(EventReminderType type){
        int drawableId = 0;
        switch (type){
            case TAKE_MEDICINE:
                drawableId = R.drawable.selector_event_reminder_take_medicine_switch;
                break;
            case READ:
                drawableId = R.drawable.selector_event_reminder_read_switch;
                break;
            case TRAVEL:
                drawableId = R.drawable.selector_event_reminder_travel_switch;
                break;
            case SPORTS:
                drawableId = R.drawable.selector_event_reminder_sports_switch;
                break;
            case SLEEP:
                drawableId = R.drawable.selector_event_reminder_sleep_switch;
                break;
            case LEARNING:
                drawableId = R.drawable.selector_event_reminder_learning_switch;
                break;
            case CALL:
                drawableId = R.drawable.selector_event_reminder_call_switch;
                break;
            case EAT_BREAKFAST:
                drawableId = R.drawable.selector_event_reminder_breakfast_switch;
                break;
            case NECK_EXERCISE:
                drawableId = R.drawable.selector_event_reminder_neck_exercise_switch;
                break;
            case MEDITATION:
                drawableId = R.drawable.selector_event_reminder_meditation_switch;
                break;
            case EAT_VEGETABLE:
                drawableId = R.drawable.selector_event_reminder_vegetable_switch;
                break;
        }
        return drawableId;
    }
}
