package run.iget.framework.propertity;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Objects;
import java.util.Set;

import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;

/**
 * 统一处理接口路径前缀工具
 */
public class ApiPathPrefixUtils {

    /**
     * 添加 controller path 参数
     *
     * @param properties           配置信息
     * @param configurer           configurer对象
     * @param controllerPackages controller 包名
     */
    public static void addApiPathPrefix(ModuleProperties properties, PathMatchConfigurer configurer, String... controllerPackages) {
        // A null or empty list is a no-op; each package then goes through the single-package
        // overload, which applies its own checks.
        if (Objects.isNull(controllerPackages) || controllerPackages.length == 0) {
            return;
        }

        for (String controllerPackage : controllerPackages) {
            addApiPathPrefix(properties, configurer, controllerPackage);
        }
    }

    /**
     * 添加 controller path 参数
     *
     * @param properties           配置信息
     * @param configurer           configurer对象
     * @param controllerPackages controller 包名
     */
    public static void addApiPathPrefix(ModuleProperties properties, PathMatchConfigurer configurer, Set<String> controllerPackages) {
        // Same as the varargs form: an empty or null set registers nothing.
        if (CollUtil.isEmpty(controllerPackages)) {
            return;
        }
        controllerPackages.forEach(controllerPackage -> addApiPathPrefix(properties, configurer, controllerPackage));
    }

    /**
     * 添加 controller path 参数
     *
     * @param properties           配置信息
     * @param configurer           configurer对象
     * @param controllerPackage controller 包名
     */
    public static void addApiPathPrefix(ModuleProperties properties, PathMatchConfigurer configurer, String controllerPackage) {
        // Nothing is registered when properties or configurer is null, or when the prefix or
        // package is blank.
        if (ObjectUtil.hasNull(properties, configurer)
                || StrUtil.hasBlank(properties.getApiPathPrefix(), controllerPackage)) {
            return;
        }

        // A null enable counts as disabled here, as in ModuleProperties.isEnabled.
        if (!Boolean.TRUE.equals(properties.getEnable())) {
            return;
        }

        // Matches only controllers declared directly in this package; subpackages need their own
        // entry. E.g. prefix /api and package a.b turn /users on a.b.UserController into
        // /api/users.
        configurer.addPathPrefix(properties.getApiPathPrefix(),
                c -> Objects.equals(controllerPackage, c.getPackage().getName()));
    }
}
