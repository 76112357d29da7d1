package com.brirolor.fitpray.enums;

/**
 * The kinds of event reminder the watch knows; {@link #getReminderType()} is the code that the
 * reminder frame carries and that EventReminderBean stores (0 means no type chosen yet).
 */
public enum EventReminderType {
    TAKE_MEDICINE(1),
    READ(2),
    TRAVEL(3),
    SPORTS(4),
    SLEEP(5),
    LEARNING(6),
    CALL(7),
    EAT_BREAKFAST(8),
    NECK_EXERCISE(9),
    MEDITATION(10),
    EAT_VEGETABLE(11);

    private final int reminderType;

    EventReminderType(int reminderType) {
        this.reminderType = reminderType;
    }

    public int getReminderType() {
        return reminderType;
    }

    public static EventReminderType valueOf(int reminderType) {
        for (EventReminderType type : values()) {
            if (type.reminderType == reminderType) {
                return type;
            }
        }
        return null;
    }
}
