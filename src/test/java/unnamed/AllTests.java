package unnamed;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

// One emulator runs them all, in this order: the game starts in the first and ends in the last
@RunWith(Suite.class)
@Suite.SuiteClasses({MenuTest.class, GameTest.class, ScorecardTest.class, ExitTest.class})
public class AllTests {
}
