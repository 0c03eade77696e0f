/*
 * Checks ThreadPipe as a bounded hand-off between threads. A put waits once the list holds setSize
 * items, and getNext returns items in order until the EOF marker. The marker is still returned to
 * later readers. A put with RESET clears the items, the end marker and the arguments stored by
 * putArgument.
 */
package cn.com.garnelix.common.utils.pipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ThreadPipeTest {

	@Test(timeout = 30000)
	public void consumerTakesWhatAProducerPutsUntilTheEndMarker() throws Exception {
		final ThreadPipe pipe = new ThreadPipe();
		// With a capacity of two, the producer's third put cannot proceed, which the checks after
		// the sleep rely on.
		pipe.setSize(2);
		pipe.putArgument("table", "t_user");
		Thread producer = new Thread() {
			public void run() {
				for (int i = 1; i <= 4; i++) {
					pipe.put("item" + i, 2);
				}
				pipe.put(null, IPipe.EOF);
			}
		};
		producer.start();
		// The 300 ms pause gives the producer time to fill the list; the package-visible list
		// field is read directly to see its size.
		Thread.sleep(300);
		// the queue is full: the producer waits
		assertEquals(2, pipe.list.size());
		assertTrue(producer.isAlive());
		assertTrue(pipe.hasLeft());

		List<Object> taken = new ArrayList<Object>();
		Object obj;
		// The loop stops only when isEnd accepts what getNext returned, so it relies on the
		// producer's final EOF put; without it the 30 s timeout would fail the test.
		while (!pipe.isEnd(obj = pipe.getNext())) {
			taken.add(obj);
		}
		assertEquals(Arrays.asList("item1", "item2", "item3", "item4"), taken);
		assertFalse(pipe.hasLeft());
		// the end marker stays for every later reader
		assertTrue(pipe.isEnd(pipe.get()));
		assertEquals("t_user", pipe.getArgument("table"));
	}

	@Test
	public void resetEmptiesThePipeAndItsArguments() {
		ThreadPipe pipe = new ThreadPipe();
		pipe.put("a", 5);
		pipe.put(null, IPipe.EOF);
		pipe.putArgument("k", "v");
		assertTrue(pipe.hasLeft());
		pipe.put(null, IPipe.RESET);
		assertFalse(pipe.hasLeft());
		assertNull(pipe.get());
		assertNull(pipe.getArgument("k"));
	}
}
