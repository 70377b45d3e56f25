/*
 * Checks under Robolectric that the R.string ids in the committed R.java give the packaged
 * strings, for the leaderboard and achievement_w1 ids that PlayJobsTest looks up through
 * getString.
 */
package com.prilanor.mace;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	/** The committed R.java ids resolve to the strings packaged by aapt. */
	@Test
	public void leaderboardResolvesThroughCommittedR() {
		assertEquals("leaderboard", RuntimeEnvironment.getApplication().getString(R.string.leaderboard));
		assertEquals("achievement_w1", RuntimeEnvironment.getApplication().getString(R.string.achievement_w1));
	}
}
