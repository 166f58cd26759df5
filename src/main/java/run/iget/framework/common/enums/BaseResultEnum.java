/*
 * Result codes are interface constants built by the of factory, each an anonymous implementation
 * holding a string code and a description. Callers can build extra codes the same way.
 */
package run.iget.framework.common.enums;

/**
 * 基本结果枚举
 */
public interface BaseResultEnum extends BaseEnum<String> {
    /**
     * 成功
     */
    BaseResultEnum SUCCESS = of("0", "处理成功");
    /**
     * 参数错误
     */
    BaseResultEnum ERROR_PARAM = of("1", "参数错误");
    /**
     * 还未授权，不能访问
     */
    BaseResultEnum ERROR_LOGIN = of("2", "还未授权，不能访问");
    /**
     * 没有权限，禁止访问
     */
    BaseResultEnum ERROR_AUTH = of("3", "没有权限，禁止访问");
    /**
     * 请求资源不存在
     */
    BaseResultEnum ERROR_404 = of("4", "请求资源不存在");
    /**
     * 服务器异常，请稍后再试
     */
    BaseResultEnum ERROR_500 = of("5", "服务器异常，请稍后再试");
    /**
     * 验证码错误
     */
    BaseResultEnum ERROR_CAPTCHA = of("6", "验证码错误");
    /**
     * 没有二次认证，禁止访问
     */
    BaseResultEnum ERROR_AUTH_SAFE = of("7", "没有二次认证，禁止访问");

    /**
     * 所属模块
     */
    default String getModule(){
        // Constants here and instances from of keep this default, so they all report the module
        // "base".
        return "base";
    }

    /**
     * Each call returns a new object without equals, so compare results by getCode rather than
     * with ==.
     */
    static BaseResultEnum of(String code, String desc) {
        return new BaseResultEnum() {
            @Override
            public String getCode() {
                return code;
            }

            @Override
            public String getDesc() {
                return desc;
            }
        };
    }

    static void main(String[] args) {
    }

}
