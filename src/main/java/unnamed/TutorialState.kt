package unnamed

/** An entry of the explore feed's featured row. */
abstract class TutorialState
