/*
 * Fixed list of categories, each pairing a numeric id with a display resource id from ResourceIds;
 * only the resource id has a getter.
 */
package app.model;

import line.ResourceIds;

public enum Category {
    /**
     * The numeric ids are neither contiguous nor in declaration order (Friend 7 comes before
     * Company 5), so ordinal() cannot stand in for them.
     */
    NotSelected(1, ResourceIds.categoryNotSelected)
    ,School(2,ResourceIds.categorySchool)
    , Friend(7,ResourceIds.categoryFriend)

    , Company(5,ResourceIds.categoryCompany)
    , Organization(6,ResourceIds.categoryOrganization)
    , Region(8 ,ResourceIds.categoryRegion)
    , Baby(28,ResourceIds.categoryBaby)

    , Sports(16,ResourceIds.categorySports)
    , Game(17,ResourceIds.categoryGame)
    , Book(29,ResourceIds.categoryBook)
    , Movies(30,ResourceIds.categoryMovies)
    , Photo(37,ResourceIds.categoryPhoto)
    , Art(41,ResourceIds.categoryArt)
    , Animation(22,ResourceIds.categoryAnimation)
    , Music(33,ResourceIds.categoryMusic)
    , Tv(24,ResourceIds.categoryTv)
    , Celebrity(26,ResourceIds.categoryCelebrity)

    , Food(12,ResourceIds.categoryFood)
    , Travel(18,ResourceIds.categoryTravel)
    , Pet(27,ResourceIds.categoryPet)
    , Car(19,ResourceIds.categoryCar)
    , Fashion(20,ResourceIds.categoryFashion)
    , Health(23,ResourceIds.categoryHealth)
	, Finance(40,ResourceIds.categoryFinance)
    , Study(11,ResourceIds.categoryStudy)
    , Etc(35,ResourceIds.categoryEtc)


    ;
    private final int id;
    private final int resId;
    Category(int id, int resId) {
        this.id = id;
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
