/*
 * Shared test fixture: before each test it rebuilds a list of 110 User objects, ten named ones
 * followed by a hundred generated ones. After each test it deletes every user through the injected
 * UserDao, so each test starts from an empty table.
 */
package jcg.zheng.demo.groovysql.component

import jcg.zheng.demo.groovysql.entity.User

import org.junit.After
import org.junit.Before
import org.springframework.beans.factory.annotation.Autowired

/**
 * BaseTest to setup environment.
 */
class BaseTest {
   List users
   @Autowired UserDao userDao

   @Before
   public void setup() {
      users = [new User("1", "AMary"),
         new User("2", "AShan"),
         new User("3", "AZheng"),
         new User("4", "AZhang"),
         new User("5", "ALee"),
         new User("6", "AJohnson"),
         new User("7", "AShan1"),
         new User("8", "AZheng1"),
         new User("9", "AZhang1"),
         new User("10", "ALee1")]

      // Generated users take ids "0" through "99" from the loop index.
      for(int i = 0; i < 100; i++){
         User user = new User("${i}", "dummyName{${i}")
         users.add(user)
      }
   }

   @After
   public void cleanup(){
      userDao.deleteAll()
   }
}
