/*
 * Serializable holder of six int values, with a no-arg and a full constructor, getters and
 * setters, and two text forms: a debug string and a JSON object built by hand.
 */
package com.solteto.teacher.job.bean;

import java.io.Serializable;

public class DotBean implements Serializable {
    private int x;
    private int y;
    private int a;
    private int p;
    private int t;
    private int c;
    public DotBean(){

    }

    /**
     * Arguments come in the order p, x, y, a, t, c, not the field order, and swapping two ints
     * still compiles.
     */
    public DotBean(int p, int x, int y, int a, int t, int c) {
        this.p = p;
        this.x = x;
        this.y = y;
        this.a = a;
        this.t = t;
        this.c = c;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    /**
     * Widens the stored int to long, while setT still takes an int.
     */
    public long getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "DotBean{" +
                "p=" + p +
                ", x=" + x +
                ", y=" + y +
                ", a=" + a +
                ", c=" + c +
                ", t=" + t +
                '}';
    }

    /**
     * Built by string concatenation with keys in the order p, t, x, y, a, c: new
     * DotBean(1,2,3,4,5,6) gives {"p" :1,"t" :5,"x" :2,"y" :3,"a" :4,"c" :6}.
     */
    public String toStringAsJson(){
        return "{\"p\" :"+p+",\"t\" :"+t+",\"x\" :"+x+",\"y\" :"+y+",\"a\" :"+a+",\"c\" :"+c+"}";
    }
}
