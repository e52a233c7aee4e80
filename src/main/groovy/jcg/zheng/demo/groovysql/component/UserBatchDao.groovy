/*
 * Spring component that opens one groovy Sql on the injected DataSource after injection and closes
 * it at shutdown. Its insert and delete methods send User rows to the database as JDBC batches
 * over that shared Sql.
 */
package jcg.zheng.demo.groovysql.component

import groovy.sql.Sql

import jcg.zheng.demo.groovysql.entity.User

import javax.annotation.PostConstruct
import javax.annotation.PreDestroy
import javax.sql.DataSource

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Component
import org.springframework.transaction.annotation.Transactional

@Component
@Transactional
class UserBatchDao{
   private Sql userSql
   @Autowired
   DataSource datasoure

   @PostConstruct
   public void setUp(){
      // PostConstruct runs only after datasoure is injected, so the DataSource is set here.
      userSql = Sql.newInstance(datasoure)
   }

   @PreDestroy
   public void cleanup(){
      userSql.close()
   }

   public void batchInsert(final List<User> users){
      def prepareParameterizedQuery="INSERT INTO User (ID, name) VALUES (?, ?)"
      // The batch size of 5 makes groovy run the statement each time five rows are added, so 110
      // users give 22 executions.
      userSql.withBatch(5, prepareParameterizedQuery) { preparedQuery ->
         users.each{ user ->
            preparedQuery.addBatch(user.id, user.name)
         }
      }
   }

   /**
    * Without a batch size, every delete is queued and sent in one execution when the closure ends.
    */
   public void batchDelete(List<User> users) {
      // the id is passed as a list so the prepared-statement overload is used
      userSql.withBatch("DELETE FROM User WHERE ID = ?") { query ->
         users.each{ user ->
            query.addBatch([user.id])
         }
      }
   }

   private String getLargeString(){
      StringBuilder largeStr = new StringBuilder()
      // The result joins "largeString_0" through "largeString_999" in order.
      for(int i = 0; i < 1000; i++){
         largeStr.append("largeString_${i}")
      }
      largeStr.toString()
   }
}
