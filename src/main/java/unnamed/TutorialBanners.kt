/*
 * Tutorial state holding one banner URL, which data-class equality compares.
 */
package unnamed

data class TutorialBanners(val thirdBannerUrl: String): TutorialState()
