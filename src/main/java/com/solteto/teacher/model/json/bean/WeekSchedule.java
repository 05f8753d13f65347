/*
 * Keeps one list of Schedule entries for each of seven days in fields a through g, each with a
 * matching getter and setter such as getA and setG. The setters store the given list reference. A
 * day whose list was never set reads null rather than an empty list.
 */
package com.solteto.teacher.model.json.bean;

import java.util.List;

public class WeekSchedule {

    private List<Schedule> a;//周一
    private List<Schedule> b;//周二
    private List<Schedule> c;//周三
    private List<Schedule> d;//周四
    private List<Schedule> e;//周五
    private List<Schedule> f;//周六
    private List<Schedule> g;//周日


    public List<Schedule> getA() {
        return a;
    }

    public void setA(List<Schedule> a) {
        this.a = a;
    }

    public List<Schedule> getG() {
        return g;
    }

    public void setG(List<Schedule> g) {
        this.g = g;
    }

    public List<Schedule> getB() {
        return b;
    }

    public void setB(List<Schedule> b) {
        this.b = b;
    }

    public List<Schedule> getC() {
        return c;
    }

    public void setC(List<Schedule> c) {
        this.c = c;
    }

    public List<Schedule> getD() {
        return d;
    }

    public void setD(List<Schedule> d) {
        this.d = d;
    }

    public List<Schedule> getE() {
        return e;
    }

    public void setE(List<Schedule> e) {
        this.e = e;
    }

    public List<Schedule> getF() {
        return f;
    }

    public void setF(List<Schedule> f) {
        this.f = f;
    }
}
