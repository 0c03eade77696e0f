/*
 * Checks that ThreadVariable keeps one value per thread and key. A second thread sees null for a
 * key set in the main thread, and its own setVar leaves the main thread's value alone. removeVar
 * then clears the main thread's value.
 */
package cn.com.garnelix.common.utils.pipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import cn.com.garnelix.common.utils.pipe.ThreadVariable.VTYPE;

public class ThreadVariableTest {

	@Test
	public void aVariableIsSeenOnlyInItsOwnThread() throws Exception {
		ThreadVariable.setVar(VTYPE.DB_CONNECTION, "main-conn");
		final Object[] seen = { "unset" };
		Thread other = new Thread() {
			public void run() {
				seen[0] = ThreadVariable.getVar(VTYPE.DB_CONNECTION);
				ThreadVariable.setVar(VTYPE.DB_CONNECTION, "other-conn");
			}
		};
		other.start();
		// join makes the other thread's write to seen visible here before it is checked.
		other.join();
		assertNull(seen[0]);
		assertEquals("main-conn", ThreadVariable.getVar(VTYPE.DB_CONNECTION));
		ThreadVariable.removeVar(VTYPE.DB_CONNECTION);
		assertNull(ThreadVariable.getVar(VTYPE.DB_CONNECTION));
	}
}
