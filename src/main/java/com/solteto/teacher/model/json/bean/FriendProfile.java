/*
 * Keeps a user's profile strings, which start null, plus two flags, canAdd and waitYanZhen. The
 * flags start at true and false and change only through their setters.
 */
package com.solteto.teacher.model.json.bean;

public class FriendProfile {

    private String name;
    private String id;
    private String nick;
    private String fullName;
    private String pic;
    /**
     * 自定义,控制是否添加好友
     */
    private boolean canAdd = true;

    /**
     * Starts false. The boolean accessors use the is prefix, so these bean properties read as
     * canAdd and waitYanZhen, while fullName is exposed as full_name.
     */
    private boolean waitYanZhen = false;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getFull_name() {
        return fullName;
    }

    public void setFull_name(String fullName) {
        this.fullName = fullName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public boolean isWaitYanZhen() {
        return waitYanZhen;
    }

    public void setWaitYanZhen(boolean waitYanZhen) {
        this.waitYanZhen = waitYanZhen;
    }
}
