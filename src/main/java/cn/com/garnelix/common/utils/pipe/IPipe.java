package cn.com.garnelix.common.utils.pipe;

/**
 * 内部传输数据接口
 * <p>
 * 实现两个方法,放入和取出数据控制,以及管理运作时的控制信息和相关参数传递 <br>
 * 数据异步传输和加工控制 <br>
 * 
 */

public interface IPipe {

    /**
     * 放入数据 <br>
     * @param obj 要放入的对象 <br>
     * @param type 放入的数据对象的类型 <br>
     */
    public void put(Object obj, int type);

    /**
     * 放入数据 <br>
     * 放入逻辑使用通道默认的数据类型 <br>
     * @param obj 要放入的数据 <br>
     */
    public void put(Object obj);

    /**
     * 获取数据 <br>
     * @return 返回的对象数据 <br>
     */
    public Object get();

    /**
     * 取得下一个数据值,供内部运行控制使用 <br>
     * @return 返回的数据对象 <br>
     */
    public Object getNext();

    /**
     * 设置内部队列的最大容纳数目 <br>
     * @param size 数目值 <br>
     */
    public void setSize(int size);

    /**
     * 获取队列最大容纳的容量 <br>
     * @return size 获取队列容量值 <br>
     */
    public int getSize();

    /**
     * 添加运行控制信息 <br>
     * @param ctrl 运行控制信息值 <br>
     */
    public void addCtrlInfo(CtrlFlag ctrl);

    /**
     * 获取传输的参数信息 <br>
     * @param key 参数值的键值 <br>
     * @return 返回内部传输参数的值 <br>
     */
    public String getArgument(String key);

    /**
     * 传入参数信息 <br>
     * 键值,键内容 <br>
     * @param key 键值，在内部根据该键值对传入的参数进行归类合并 <br>
     * @param content 要传输的内容 <br>
     */
    public void putArgument(String key, String content);

    /**
     * 所有内容置为初始状态 <br>
     */
    public void reset();

    /**
     * 对传递进来的Object判断是否是结束点。 <br>
     * @param obj object obj <br>
     * @return true|false true|false <br>
     */
    public boolean isEnd(Object obj);

    /**
     * 队列中是否还有未取出的数据(不含结束标志)。
     * @return boolean true|false
     */
    public boolean hasLeft();

    /**
     * pipe控制信号 <br>
     * 
     */
    public enum CtrlFlag {
        /**
         * The only control signal; ThreadPipe turns it into an end marker in the queue. The int
         * EOF and RESET below are flag values for put(Object, int). In ThreadPipe, EOF queues the
         * marker and RESET clears everything, ignoring the object in both cases. Any other value
         * simply queues the object.
         */
        EOF;
    }

    /** 结束标志 */
    public static final int EOF = 0;

    /** 重置标志 */
    public static final int RESET = 1;
}
