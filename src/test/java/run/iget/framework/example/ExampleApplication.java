/*
 * Boots a sample application that uses the framework, binds a ModuleProperties bean from the
 * example prefix, and uses that bean to add an API path prefix to the controller package.
 */
package run.iget.framework.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import run.iget.framework.propertity.ApiPathPrefixUtils;
import run.iget.framework.propertity.ModuleProperties;

/**
 * 示例应用，引入框架后即可使用其功能
 */
@SpringBootApplication
public class ExampleApplication implements WebMvcConfigurer {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * 示例模块配置
     */
    @Bean
    @ConfigurationProperties(prefix = "example")
    public ModuleProperties exampleModuleProperties() {
        return new ModuleProperties();
    }

    /**
     * 示例 controller 包统一添加接口路径前缀
     */
    @Override
    public void configurePathMatch(PathMatchConfigurer configurer) {
        // Because the configuration class is proxied, calling the @Bean method here returns the
        // container's bound bean; the package name limits the prefix to this package's
        // controllers.
        ApiPathPrefixUtils.addApiPathPrefix(exampleModuleProperties(), configurer, ExampleController.class.getPackage().getName());
    }
}
