/*
 * Bounded queue that passes objects from producer threads to consumer threads, with a side map of
 * string arguments. put waits in 500 ms steps while num items are queued; get returns at once and
 * getNext waits until something arrives. addCtrlInfo(EOF) appends a sentinel object shared by
 * every pipe; reads never remove it, so each later read returns it until reset, and consumers stop
 * when isEnd is true.
 */
package cn.com.garnelix.common.utils.pipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ThreadPipe类 <br>
 * <p>
 * 实现IPipe接口<br>
 * 主要用于同步多个任务处理关系。<br>
 *
 */

public class ThreadPipe implements IPipe {

    /** 日志. */
    private static final Log log = LogFactory.getLog(ThreadPipe.class);

    /** 队列最大容量. */
    private int num = 100;

    /** 数据队列. */
    List<Object> list = Collections.synchronizedList(new ArrayList<Object>());

    /** 传输参数. */
    Map<String, String> args = new HashMap<String, String>();

    /**
     * 添加运行控制标示。
     * <br>
     * @param ctrl 控制标志
     */

    public void addCtrlInfo(CtrlFlag ctrl) {

        log.info("receive EOF:" + IPipe.CtrlFlag.EOF + " for pipe:" + this + " ctrl:"
                + IPipe.CtrlFlag.EOF + " ctrl == EOF" + (ctrl == IPipe.CtrlFlag.EOF));
        // Only EOF has an effect; the sentinel is added straight to the list, skipping the
        // capacity wait in put, so it can push the size past num.
        if (ctrl == IPipe.CtrlFlag.EOF) {

            log.info("set end obj for pipe:" + this + " end cl:" + ThreadPipe.stInputEnd);
            // 放入结束标志
            list.add(ThreadPipe.stInputEnd);
        }
    }

    /**
     * 获取队列中的一个对象。
     * <br>
     * @return Object 对象
     */

    public Object get() {

        synchronized (list) {
            Object obj = null;
            if (list.size() > 0) {
                obj = list.get(0);
                // The sentinel stays at the head, so after the end every call returns it again
                // rather than null.
                if (!isEnd(obj)) {
                    list.remove(0);
                } else {
                    log.info("is end ThreadPipe.stInputEnd for pipe:" + this);
                }
            }
            return obj;
        }
    }

    /**
     * 获取指定的参数。
     * <br>
     * @param key 参数key
     * @return String 参数值
     */

    public String getArgument(String key) {

        synchronized (args) {
            return args.get(key);
        }

    }

    /**
     * 获取下一个对象。
     * <br>
     * @return Object 对象
     */

    public Object getNext() {

        try {
            Object obj = null;
            while (true) {
                synchronized (list) {
                    if (list.size() > 0) {
                        obj = list.get(0);
                        if (!isEnd(obj)) {
                            list.remove(0);
                        }
                        return obj;
                    }
                }
                // Sleeps outside the lock so producers can add in the meantime; waits with no time
                // limit until an item or the sentinel appears.
                Thread.sleep(500L);
            }
        } catch (Exception t) {
            // On interruption the flag is set again and null is returned, which isEnd does not
            // treat as the end.
            if (t instanceof InterruptedException) {
                Thread.currentThread().interrupt();// 保留中断状态
            }
            log.warn("获取数据时出现异常,信息为:" + t.getMessage());
            return null;
        }
    }

    /**
     * 结束标志。
     * <br>
     * @return Object 对象
     */

    public boolean isEnd(Object obj) {
        if (obj == ThreadPipe.stInputEnd) {
            return true;
        }
        return false;
    }

    /**
     * 放入队列。
     * <br>
     * @param obj 待放入对象
     * @param flag 放入标志
     */

    public void put(Object obj, int flag) {
        // The flag picks a control action, not a data type: 0 closes the stream and 1 resets the
        // pipe, both ignoring obj; any other value stores obj.
        if (flag == IPipe.EOF) {
            addCtrlInfo(IPipe.CtrlFlag.EOF);
        } else if (flag == IPipe.RESET) {
            reset();
        } else {
            put(obj);
        }
    }

    /**
     * 放入队列。
     * <br>
     * @param obj 待放入对象
     */

    public void put(Object obj) {

        try {
            while (true) {
                synchronized (list) {
                    if (list.size() < num) {
                        list.add(obj);
                        return;
                    }
                }
                // Full list: wait 500 ms and retry; if interrupted, obj is dropped after logging.
                Thread.sleep(500L);
            }
        } catch (Exception t) {
            if (t instanceof InterruptedException) {
                Thread.currentThread().interrupt();// 保留中断状态
            }
            log.warn("加入数据时出现异常,信息为:" + t.getMessage());
        }
    }

    /**
     * 填充参数。
     * <br>
     * @param key 参数key
     * @param content 参数内容
     */

    public void putArgument(String key, String content) {

        synchronized (args) {
            args.put(key, content);
        }
    }

    /**
     * 重置。
     * <br>
     */

    public void reset() {
        // Clears the sentinel too, so a reset pipe can carry a new stream.
        synchronized (list) {
            list.clear();
        }
        synchronized (args) {
            args.clear();
        }

    }

    /**
     * 设置队列大小。
     * <br>
     * @param size 队列大小
     */
    public void setSize(int size) {
        // Clamps to at least 1, e.g. setSize(0) gives capacity 1; items already above a lowered
        // limit stay queued.
        num = size <= 0 ? 1 : size;
    }

    /**
     * 队列中是否还有结束标志以外的数据。
     * @return boolean boolean
     */

    public boolean hasLeft() {

        synchronized (list) {
            int left = list.size();
            // Size 0 gives false; size 1 gives true unless that item is the sentinel; two or more
            // items always give true.
            return (left <= 1) ? ((left == 1) && list.get(0) != ThreadPipe.stInputEnd) : true;
        }
    }

    @Override
    public int getSize() {
        return num;
    }

    /** 结束标志对象. */
    private static final Object stInputEnd = new Object();
}
