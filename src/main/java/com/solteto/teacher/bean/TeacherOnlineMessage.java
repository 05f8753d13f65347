/*
 * Pairs a message type string with its content string, both set by the two-argument constructor or
 * by setters.
 */
package com.solteto.teacher.bean;

/**
 * 消息对象的bean,(这里的消息包括tcModel消息跟内容消息 具体参考tcmodel类)
 * 主要作为通用信息，区别于gsonBean的实现
 */
public class TeacherOnlineMessage {
    /**
     * An ordinary void method with an empty body, not a constructor. The class's only constructor
     * is the two-argument one.
     */
    public  void MessageFromTeacherOnlineBean(){

    }
   private  String type;
   private  String content;

    public TeacherOnlineMessage( String type,String content){
        this.type =type;
        this.content =content;
    }

    @Override
    public String toString() {
        // Output is labelled MessageFromTeacherOnlineBean, for example
        // MessageFromTeacherOnlineBean{type='1', content='hi'}.
        return "MessageFromTeacherOnlineBean{" +
                "type='" + type + '\'' +
                ", content='" + content + '\'' +
                '}';
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
