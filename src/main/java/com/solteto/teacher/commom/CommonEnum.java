/*
 * Names a set of result codes, each tied to a fixed integer with 0 for 成功, and maps in both
 * directions: value() gives a constant's code and getEnum turns a received code back into its
 * constant.
 */
package com.solteto.teacher.commom;

public class CommonEnum {
    /***
     * 返回值类型 0 成功
     *
     */
    public static enum EnumResponseType {

        成功(0),
        系统错误(1000),
        配置文件错误(1001),
        某数据库错误(1002),
        某缓存错误(1003),

        缺少必传的参数(2001),
        公钥不合法(2002),
        编码错误(2004),
        请求超时(2003),

        您还没有登录(2100),
        没有约课信息(2470),
        验证码错误或已过期(3001),
        两次密码不一致(3002),
        登录失败通信错误(3003),
        账号或者密码错误(3004),
        账号不存在或者已被锁定(3005),
        不符合手机号的规则(3006),
        第三方登录类型有误(3007),
        第三方登录绑定失败(3008),
        返回结果为空(3010),
        没有token(3018),
        环信通信失败(3023),
        需要验证等待对方接受您的好友邀请(3027),
        您们已经是好友了(3028),
        数据库插入失败(3020),
        环信端加好友失败(3021),
        登录过期(3024),
        您已发过好友申请了(3025),
        对方已忽略您的申请(3026),
        好友验证入库失败(3022),
        个人信息查找结果为空(3055),
        手机号已经存在(3058),
        修改失败(3052),
        查找结果为空(3054),
        添加失败(3051),
        删除失败(3053),
        暂未通过身份认证(3056),
        只能设置五个时段(3057),
        该手机号已被注册(4520),
        删除我的科目失败(4251),
        appstr标识不对(4300),
        添加授课科目失败(4504),
        登录密码不正确(4750),
        更改手机号失败(4751),
        编辑课表失败(4756),
        请求太过频繁(4761),
        消耗课时不能大于可用课时(4755),
        修改课程时间冲突(4759),
        注册环信帐号失败(5002),
        验证码错误(9998),
        获取邮箱验证码的事件太短(9991),
        邮箱插入数据库失败(9992);

        /**
         * The default 0 is always replaced by the constructor argument.
         */
        private int value = 0;

        private EnumResponseType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code matches,
         * or null for an unknown code such as 7, so callers must check for null. Declaration order
         * does not follow numeric order, so a new constant needs a code not already used, or
         * getEnum would only ever return the earlier one.
         */
        public static EnumResponseType getEnum(int value) {
            EnumResponseType resultEnum = null;
            EnumResponseType[] enumAry = EnumResponseType.values();
            for (int i = 0; i < enumAry.length; i++) {
                if (enumAry[i].value() == value) {
                    resultEnum = enumAry[i];
                    break;
                }
            }
            return resultEnum;
        }
    }
}
