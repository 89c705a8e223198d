package com.mobile.newFramework.objects.home.type;

/**
 * The kinds of teaser (banner) groups the shop's pages show, with the number each is known by.
 */
public enum TeaserGroupType {
    UNKNOWN(-1),
    CATEGORY(0),
    TOP_SELLERS(1),
    GAMIFICATION(2);

    private final int type;

    TeaserGroupType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The group with the given number, UNKNOWN when none has it. */
    public static TeaserGroupType byString(int type) {
        for (TeaserGroupType groupType : values()) {
            if (groupType.type == type) return groupType;
        }
        return UNKNOWN;
    }
}
