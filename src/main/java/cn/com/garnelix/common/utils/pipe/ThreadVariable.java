package cn.com.garnelix.common.utils.pipe;

import java.util.HashMap;
import java.util.Map;

/**
 * ThreadVariable <br>
 * 线程变量 <br>
 *  <br>
 * 
 */
public class ThreadVariable {

    /** 线程本地变量. */
    private static ThreadVariable.Local localVar = new ThreadVariable.Local();

    /**
     * getVar Object.
     * @param vType ThreadVariable.VTYPE
     * @return Object Object
     */
    public static Object getVar(ThreadVariable.VTYPE vType) {
        // localVar.get() creates an empty HashMap for a thread on first use. This therefore
        // returns null for a type never set on the calling thread. Values set on another thread
        // are never visible here.
        Map<VTYPE, Object> vars = localVar.get();
        Object var = vars.get(vType);
        return var;
    }

    /**
     * setVar void.
     * @param vType ThreadVariable.VTYPE
     * @param var Object
     */
    public static void setVar(ThreadVariable.VTYPE vType, Object var) {
        // The entry stays in this thread's map until removeVar is called, for as long as the
        // thread lives.
        Map<VTYPE, Object> vars = localVar.get();
        vars.put(vType, var);
    }

    /**
     * removeVar void.
     * @param vType ThreadVariable.VTYPE
     */
    public static void removeVar(ThreadVariable.VTYPE vType) {
        Map<VTYPE, Object> vars = localVar.get();
        vars.remove(vType);
    }

    /**
     * VTYPE<br>
     * 线程变量的类型 <br>
     * *分别为数据库链接和事务控制变量
     *  
     */
    public enum VTYPE {
        /** DB_CONNECTION. */
        DB_CONNECTION,
        /** TRANSACTION_FLAG. */
        TRANSACTION_FLAG
    }

    /** 每个线程各自的变量容器. */
    private static class Local extends ThreadLocal<Map<VTYPE, Object>> {

        public Local() {
        }

        /**
         * 初始值 <br>
         * @return Map<VTYPE, Object> Map<VTYPE, Object> <br>
         */
        @Override
        public Map<VTYPE, Object> initialValue() {
            Map<VTYPE, Object> vars = new HashMap<VTYPE, Object>();
            return vars;
        }
    }

}
