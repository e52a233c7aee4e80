/*
 * Starts a Spring Boot application, with this class as configuration source and component-scan
 * root package.
 */
package jcg.zheng.demo.groovysql

import org.springframework.boot.SpringApplication
import org.springframework.boot.autoconfigure.SpringBootApplication

@SpringBootApplication
class GroovySqlApplication {

    static void main(String[] args) {
        SpringApplication.run(GroovySqlApplication, args)
    }
}
