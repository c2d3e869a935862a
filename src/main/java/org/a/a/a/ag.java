/*
 * Serializable name/value pair of strings with mutable fields, value-based equality and hashing,
 * and a "name=..., value=..." text form.
 */
package org.a.a.a;

import java.io.Serializable;

import org.a.a.a.f.e;

/**
 * 键值对
 * 
 */
public class ag implements Serializable {

    private String a_3 = null;

    /**
     * 数值
     */
    private String b = null;

    /**
     * 构造器
     */
    public ag() {
        // Both fields start as null.
        this(null, null);
    }

    /**
     * 构造器
     * 
     * @param name
     * @param value
     */
    public ag(final String name, final String value) {
        super();
        this.a_3 = name;
        this.b = value;
    }

    /**
     * 设置name
     * 
     * @param name
     */
    public final void d(final String name) {
        this.a_3 = name;
    }

    /**
     * 设置value
     * 
     * @param value
     */
    public final void e(final String value) {
        this.b = value;
    }

    /**
     * Equality and hash use both fields, so changing them with d or e while the object sits in a
     * hash-based collection leaves it filed under its old hash.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ag)) {
            return false;
        }
        ag another = (ag) obj;
        // Subclasses count as ag here, since only instanceof is checked.
        return (e.a(this.a_3, another.a_3) && e.a(this.b, another.b));
    }

    @Override
    public int hashCode() {
        // Seeded with 17, then the name is folded in before the value through e.a.
        int hashCode = 17;
        hashCode = e.a(hashCode, this.a_3);
        hashCode = e.a(hashCode, this.b);
        return hashCode;
    }

    /**
     * 获得名称
     * 
     * @return
     */
    public final String m() {
        return this.a_3;
    }

    /**
     * 获得值
     * 
     * @return
     */
    public final String n() {
        return this.b;
    }

    @Override
    public String toString() {
        StringBuffer sbBuffer = new StringBuffer();
        // For name "a" and value null this yields "name=a, value=null".
        sbBuffer.append("name=").append(this.a_3);
        sbBuffer.append(", value=").append(this.b);
        String result = sbBuffer.toString();
        return result;
    }

}
