/*
 * Gives each category its string resource id as a named int constant, so code can pass a
 * category's name to Android's resource lookup without spelling out R.string itself.
 */
package line;

import org.cocos2dx.scriptMain.R;

/**
 * The string resource of each category name.
 */
public abstract class ResourceIds {
    /**
     * Each field only copies an R.string id, so turning it into text needs a Context, for example
     * context.getString(ResourceIds.categorySchool); the field itself never holds the text.
     */
    public static final int categoryNotSelected = R.string.category_not_selected;
    public static final int categorySchool = R.string.category_school;
    public static final int categoryFriend = R.string.category_friend;
    public static final int categoryCompany = R.string.category_company;
    public static final int categoryOrganization = R.string.category_organization;
    public static final int categoryRegion = R.string.category_region;
    public static final int categoryBaby = R.string.category_baby;
    public static final int categorySports = R.string.category_sports;
    public static final int categoryGame = R.string.category_game;
    public static final int categoryBook = R.string.category_book;
    public static final int categoryMovies = R.string.category_movies;
    public static final int categoryPhoto = R.string.category_photo;
    public static final int categoryArt = R.string.category_art;
    public static final int categoryAnimation = R.string.category_animation;
    public static final int categoryMusic = R.string.category_music;
    public static final int categoryTv = R.string.category_tv;
    public static final int categoryCelebrity = R.string.category_celebrity;
    public static final int categoryFood = R.string.category_food;
    public static final int categoryTravel = R.string.category_travel;
    public static final int categoryPet = R.string.category_pet;
    public static final int categoryCar = R.string.category_car;
    public static final int categoryFashion = R.string.category_fashion;
    public static final int categoryHealth = R.string.category_health;
    public static final int categoryFinance = R.string.category_finance;
    public static final int categoryStudy = R.string.category_study;
    public static final int categoryEtc = R.string.category_etc;
}
