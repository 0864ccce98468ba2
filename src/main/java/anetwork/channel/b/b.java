/*
 * Builds dotted sequence ids from an optional prefix and postfix, numbering each postfix from one
 * process-wide atomic counter.
 */
package anetwork.channel.b;

import java.util.concurrent.atomic.AtomicInteger;

public class b {

    private static AtomicInteger a = new AtomicInteger(0);

    private static final int b = 0x7fffffff;

    /**
     * for seq geneate
     */
    public static String a(String prefix, String postfix){
        StringBuilder id = new StringBuilder(16);

        if(prefix != null){
            id.append(prefix).append('.');
        }

        if(postfix != null){
            // The mask keeps the number non-negative after the counter wraps. For example ("req",
            // "id") gives "req.id1" first, and (null, null) gives "".
            id.append(postfix).append(a.incrementAndGet() & b);
        }

        return id.toString();
    }

}
